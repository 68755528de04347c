/*
 * Expands or collapses a description text by animating it between three lines and a full line
 * count, switching the read-more label to match.
 */
package app.eventdetail;

import android.view.View;
import android.widget.TextView;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public final class ReadMoreClickListener implements View.OnClickListener {

    public final TextView $textView;
    public final int $targetLines;
    public final EventDetailBottomSheetFragment this$0;

    public ReadMoreClickListener(TextView textView, int targetLines, EventDetailBottomSheetFragment eventDetailBottomSheetFragment) {
        this.$textView = textView;
        this.$targetLines = targetLines;
        this.this$0 = eventDetailBottomSheetFragment;
    }

    // Toggles the text between its collapsed height of 3 lines and the full line count
    @Override
    public final void onClick(View view) {
        TextView textView = this.$textView;
        int targetLines = this.$targetLines;
        EventDetailBottomSheetFragment eventDetailBottomSheetFragment = this.this$0;
        // Only exactly 3 max lines counts as collapsed; any other value is treated as expanded.
        if (textView.getMaxLines() == 3) {
            // The expanded height is estimated as height per line times targetLines, with integer
            // division: 150 px over 3 lines gives 50 px, so 10 lines target 500 px.
            EventDetailBottomSheetFragment.Companion.animateViewHeight(eventDetailBottomSheetFragment, textView, targetLines, (textView.getMeasuredHeight() / 3) * targetLines);
            eventDetailBottomSheetFragment.getBinding().readMore.setText(R.string.general_read_less);
            return;
        }
        // Collapsing reverses the estimate: 500 px over 10 lines gives 50 px, times 3 is 150 px.
        EventDetailBottomSheetFragment.Companion.animateViewHeight(eventDetailBottomSheetFragment, textView, 3, (textView.getMeasuredHeight() / targetLines) * 3);
        eventDetailBottomSheetFragment.getBinding().readMore.setText(R.string.general_read_more);
    }
}
