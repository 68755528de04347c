/*
 * Draws the observed race's timing loops and route line on the share screen's map and hides the
 * race loader. The camera is fitted to the route from the drawing callback.
 */
package app.share

import android.view.View
import androidx.lifecycle.Observer
import app.ext.dpToPx
import eventmap.MapOverlays
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.util.LocationUtils

class RaceObserver<T>(private val fragment: ShareResultFragment) : Observer<T> {
    override fun onChanged(v: T) {
        if (v != null) {
            val race = v as Race
            val timingLoops = race.timingLoops
            val raceLine = race.coordinates()
            // The camera move runs in onReady. It is skipped when boundsOf returns null, and it
            // pads the bounds by 24 dp converted to pixels.
            MapOverlays.drawTimelines(fragment.requireContext(), fragment.map, timingLoops, raceLine, showMarkers = false, showRaceLine = true, onReady = {
                LocationUtils.boundsOf(raceLine)?.let { fragment.map?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(it, dpToPx(24))) }
            })

            // Hide the race loading indicator
            fragment.binding.raceLoader.visibility = View.GONE
        }
    }
}
