/*
 * Applies the shared bottom-sheet offset from the third argument, taken as the map height, and the
 * sheet's current top, then shows the map so it appears already positioned.
 */
package filtermap

import android.view.View
import androidx.fragment.app.FragmentContainerView
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class MapVisibilityAction(private val fragment: EventsFilterMapFragment) : Function3<FragmentContainerView, Int, Int, Unit> {
    override fun invoke(view: FragmentContainerView, l: Int, t: Int) {
        val mapHeight = t
        val sheetTop = fragment.binding.bottomSheet.root.y
        EventsFilterMapFragment.applyBottomSheetOffset(fragment, mapHeight, sheetTop)
        fragment.binding.map.visibility = View.VISIBLE
    }
}
