package eventmap

import android.view.View
import app.ext.dpToPx
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.util.LocationUtils

/**
 * Fits the camera to the given points once the map view has been laid out,
 * falling back to the given size when the view has no size yet.
 */
class CameraFitAction(
	val map: com.google.android.gms.maps.GoogleMap?,
	val points: List<LatLng>,
	val padding: Int,
	val animated: Boolean,
	val width: Int,
	val height: Int,
) : (View, Int, Int) -> Unit {
	override fun invoke(view: View, w: Int, h: Int) {
		// The measured size is used only when both dimensions are positive; otherwise the size
		// passed at construction is used.
		if (w > 0 && h > 0) {
			LocationUtils.boundsOf(points)?.let { bounds ->
				val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
					bounds,
					w,
					h,
					dpToPx(padding)
				)
				
				if (animated) {
					map?.animateCamera(cameraUpdate)
				} else {
					map?.moveCamera(cameraUpdate)
				}
			}
		} else {
			LocationUtils.boundsOf(points)?.let { bounds ->
				val cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
					bounds,
					width,
					height,
					dpToPx(padding)
				)
				
				if (animated) {
					map?.animateCamera(cameraUpdate)
				} else {
					map?.moveCamera(cameraUpdate)
				}
			}
		}
	}
}
