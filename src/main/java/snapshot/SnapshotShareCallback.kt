package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import app.event.EventSelection
import app.navigation.ViewUtils
import app.share.ShareImageAction
import app.share.saveImageTemp
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

/**
 * The map's snapshot for the share button: the race map with the participant's result overlay drawn over it, at the
 * overlay's 1024 by 1024 size, stored as a temporary image and handed to the share chooser.
 */
class SnapshotShareCallback(
    private val fragment: ShareResultFragment,
    private val participant: Participant,
) : GoogleMap.SnapshotReadyCallback {

    override fun onSnapshotReady(snapshot: Bitmap?) {
        if (!fragment.isAdded) return
        val overlay = EventSelection.dynamicOverlayData.getOverlayView(fragment.requireContext(), participant)
        ViewUtils.measureExactly(overlay, SIZE, SIZE)
        val image = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        if (snapshot != null) {
            canvas.drawBitmap(snapshot, null, Rect(0, 0, SIZE, SIZE), null)
        }
        canvas.drawBitmap(ViewUtils.captureBitmap(overlay), 0f, 0f, null)
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.saveImageTemp(image, ShareImageAction(fragment)) }
    }

    private companion object {
        const val SIZE = 1024
    }
}
