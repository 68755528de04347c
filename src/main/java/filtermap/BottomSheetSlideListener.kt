/*
 * Keeps the map's layout in step with the bottom sheet while it is dragged by passing the map's
 * measured height and the sheet's current top to the fragment's shared offset routine.
 */
package filtermap

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class BottomSheetSlideListener(private val fragment: EventsFilterMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * State changes are ignored; only slide positions move the map.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val mapHeight = fragment.binding.map.measuredHeight
        val sheetTop = bottomSheet.y
        EventsFilterMapFragment.applyBottomSheetOffset(fragment, mapHeight, sheetTop)
    }
}
