/*
 * After layout, text longer than three lines is clipped to three, the read-more button is shown,
 * and its listener gets the full line count. For example, five lines become three and the listener
 * receives 5. Shorter text and the button are left unchanged.
 */
package app.eventdetail

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class ReadMoreToggler internal constructor(
    private val fragment: EventDetailBottomSheetFragment,
) : Lambda<Unit>(3), Function3<TextView, Int, Int, Unit> {
    override fun invoke(p1: TextView, p2: Int, p3: Int) {
        val textView = p1
        // Collapse long text to three lines and show the read more button
        val totalLines = textView.lineCount
        if (totalLines > 3) {
            textView.maxLines = 3
            fragment.binding.readMore.visibility = View.VISIBLE
            fragment.binding.readMore.setOnClickListener(
                ReadMoreClickListener(
                    textView,
                    totalLines,
                    fragment
                )
            )
        }
    }
}
