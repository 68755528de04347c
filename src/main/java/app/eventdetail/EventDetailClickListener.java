/*
 * Handles taps on the event detail sheet, with one listener class serving several buttons; the
 * index given at construction picks sharing, toggling the favourite, or navigating. Sharing and
 * favouriting read the event the fragment's view model currently holds, so they do nothing until
 * that event has loaded.
 */
package app.eventdetail;

import android.view.View;

import app.event.model.EntityReference;
import app.navigation.ViewUtils;
import eventmap.EventShare;
import androidx.navigation.NavController;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.main.MainViewModel;

public final class EventDetailClickListener implements View.OnClickListener {

    /**
     * 0 shares, 1 toggles the favourite, and any other value navigates.
     */
    public final int index;
    public final EventDetailBottomSheetFragment fragment;

    public EventDetailClickListener(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, int index) {
        this.index = index;
        this.fragment = eventDetailBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EventDetailBottomSheetFragment fragment = this.fragment;
                // getValue may return null while the event is still loading, so the share is
                // simply skipped then.
                Event event = fragment.getEventViewModel().event.getValue();
                if (event != null) {
                    EventShare.share(fragment.requireActivity(), new EntityReference.EventReference(event.eventId));
                }
                return;
            case 1:
                EventDetailBottomSheetFragment fragment2 = this.fragment;
                Event event2 = fragment2.getEventViewModel().event.getValue();
                if (event2 != null) {
                    ((MainViewModel) fragment2.mainViewModelDelegate.getValue()).toggleFavourite(fragment2.requireContext(), event2);
                    return;
                }
                return;
            default:
                EventDetailBottomSheetFragment fragment3 = this.fragment;
                // The event id comes from the fragment's arguments rather than the loaded event,
                // so this branch works even while the view model's event is still null.
                ViewUtils.navigateSafely((NavController) fragment3.argsDelegate.getValue(), new EventDetailAction(null, EventDetailBottomSheetFragmentArgs.fromBundle(fragment3.requireArguments()).getEventId()));
                return;
        }
    }
}
