/*
 * Keeps the selfie screen in step with the overlay pager. On each page change it stores the
 * matching overlay in the view model, moves the name list's selection, and smooth-scrolls that
 * list to the same position.
 */
package app.selfie

import androidx.viewpager2.widget.ViewPager2
import app.widget.PositionSmoothScroller as TargetSmoothScroller
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class OverlayPageCallback(
    private val fragment: SelfieFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Looks up overlayAdapter.overlays by page position, so the pages must follow that list's
        // order.
        fragment.viewModel.selectedOverlay = fragment.overlayAdapter.overlays[position]
        fragment.overlayNameAdapter.selectedPosition.let { lastSelectedIndex ->
            if (position != lastSelectedIndex) {
                fragment.overlayNameAdapter.selectedPosition = position
                fragment.overlayNameAdapter.notifyItemChanged(lastSelectedIndex)
                fragment.overlayNameAdapter.notifyItemChanged(position)
            }
        }
        fragment.binding.overlayNameList.layoutManager?.startSmoothScroll(
            TargetSmoothScroller(fragment.requireContext(), position)
        )
    }
}
