/*
 * Function object that draws timing loops and the route path on a MapHolder's map through
 * MapOverlays.drawTimelines, then marks the start of the route once drawing completes. The
 * completion callback uses the first point three times. It adds a plain start marker centered on
 * the point, adds a pin marker with the START icon anchored at its bottom tip, and moves the
 * camera to that point at zoom 15. With an empty points list, or while holder.map is null, the
 * callback adds nothing and leaves the camera where it is.
 */
package event.map

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import app.binding.MarkerIconBinding
import app.binding.MarkerStartBinding
import app.event.EventSelection
import eventmap.MapOverlays
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.TimingLoop

class TimingLoopDrawer(
    val context: Context,
    val holder: MapHolder,
    val timingLoops: List<TimingLoop>,
    val points: List<LatLng>
) : () -> Unit {
    override fun invoke() {
        MapOverlays.drawTimelines(
            context = context,
            map = holder.map,
            timelines = timingLoops,
            path = points,
            // Marks the start of the route and zooms the camera onto it
            onComplete = {
                points.firstOrNull()?.let { startPosition ->
                    holder.map?.apply {
                        val iconGenerator = IconGenerator(context)
                        // A null background makes the icon show only the inflated marker view,
                        // without the generator's default bubble.
                        iconGenerator.setBackground(null)
                        val markerBinding = MarkerStartBinding.bind(
                            LayoutInflater.from(context).inflate(R.layout.marker_start, null, false)
                        )
                        markerBinding.imageView.imageTintList = EventSelection.primaryColorStateList
                        iconGenerator.setContentView(markerBinding.root)
                        // Anchor (0.5, 0.5) centers this bitmap on the start point, whereas the
                        // pin below uses (0.5, 1.0) so its bottom tip sits on the point.
                        addMarker(
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                                .position(startPosition)
                                .anchor(0.5f, 0.5f)
                        )
                    }
                }
                points.firstOrNull()?.let { startPosition ->
                    holder.map?.apply {
                        val icon = Icon.START
                        val iconGenerator = IconGenerator(context)
                        iconGenerator.setBackground(null)
                        val markerBinding = MarkerIconBinding.inflate(LayoutInflater.from(context), null, false)
                        markerBinding.pin.imageTintList = EventSelection.primaryColorStateList
                        markerBinding.icon.setImageResource(icon.imageRes)
                        // The icon inside the pin is tinted with the theme's backgroundColor
                        // attribute, resolved from the marker's root view, so it contrasts with
                        // the primary-colored pin.
                        markerBinding.icon.imageTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(markerBinding.root, R.attr.backgroundColor)
                        )
                        iconGenerator.setContentView(markerBinding.root)
                        addMarker(
                            MarkerOptions()
                                .position(startPosition)
                                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                                .anchor(0.5f, 1.0f)
                        )
                    }
                }
                points.firstOrNull()?.let { startPosition ->
                    holder.map?.apply {
                        // moveCamera jumps straight to zoom 15 around the start point, with no
                        // animation.
                        moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                startPosition,
                                15f
                            )
                        )
                    }
                }
            })
    }

}
