/*
 * Renders the observed participant into the event's overlay view, then shows the captured bitmap
 * of that view as the share image.
 */
package app.share

import androidx.lifecycle.Observer
import app.event.EventSelection
import app.navigation.ViewUtils
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class ParticipantOverlayObserver<T>(private val fragment: ShareResultFragment) : Observer<T> {
    override fun onChanged(v: T) {
        if (v != null) {
            // Null values are skipped, but a non-null value that is not a Participant throws
            // ClassCastException here.
            val participant1 = v as Participant
            val view = EventSelection.dynamicOverlayData.getOverlayView(fragment.requireContext(), participant1)
            ViewUtils.measureExactly(view, 1024, 1024)
            fragment.binding.shareImage.setImageBitmap(ViewUtils.captureBitmap(view))
        }
    }
}
