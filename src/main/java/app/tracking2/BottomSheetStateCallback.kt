package app.tracking2

import android.view.View
import location.LocationHelper as SheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class BottomSheetStateCallback(private val fragment: TrackingMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // When we hide the bottom sheet (and not because we've switched to the race detail page)
            // we want to de-select the point
            if (fragment.binding.bottomNavigation.selectedItemId != R.id.race_detail) {
                fragment.viewModel.selectedPoiData.value = null
                // Resets the sheet helper so the next selection starts from a fresh sheet state.
                SheetHelper.reset(fragment.requireContext())
                // Observers tied to this view's lifecycle are removed so they stop reacting after
                // deselection.
                SheetHelper.state.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }

    /**
     * Slide progress is not needed; only the hidden state is handled.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
