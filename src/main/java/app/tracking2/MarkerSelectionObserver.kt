/*
 * Reacts to a selected participant id by centring the map on that participant's marker, moving the
 * highlight from the previous marker to the new one, and then scrolling the participant pager to
 * the matching page once it has been laid out; a null id does nothing.
 */
package app.tracking2

import androidx.lifecycle.Observer
import app.ext.onLaidOut
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class MarkerSelectionObserver(private val fragment: TrackingMapFragment) : Observer<Long?> {
    override fun onChanged(value: Long?) {
        value ?: return

        fragment.viewModel.locationTracker.markers[value]?.position?.let { newPosition ->
            fragment.googleMap?.animateCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                    newPosition
                )
            )
        }

        fragment.viewModel.locationTracker.run {
            selectedMarker?.isSelected = false
            // With no wrapper for this id, the old marker is still deselected but stays in
            // selectedMarker.
            markerWrappers[value]?.let {
                it.isSelected = true
                selectedMarker = it
            }
        }

        // When updating the marker, we want to update the pager with the corresponding data
        onLaidOut(fragment.binding.participantPager) { viewPager, _, _ ->
            fragment.participantPagerAdapter.participants.indexOfFirst { it.id == value }
                .let(viewPager::setCurrentItem)
        }
    }
}
