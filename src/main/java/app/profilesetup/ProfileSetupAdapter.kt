/*
 * Builds the ordered list of profile-setup pages that a ViewPager2 shows. Which pages appear
 * depends on whether an event is selected, whether the profile already has an avatar, and the GPS
 * tracking feature flag. The list is filled once in the initializer, and pages are created later
 * from it on demand. Each page learns its 1-based number and whether it is last only when it is
 * created, so the list must be complete before the pager asks for items.
 */
package app.profilesetup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.event.EventSelection
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.global.Feature

class ProfileSetupAdapter(fragment: Fragment, profile: Profile?) : FragmentStateAdapter(fragment) {

    // Each entry creates a page from its 1-based page number and whether it is the last page
    private val fragments = mutableListOf<(Int, Boolean) -> Fragment>()

    init {
        // With an event selected, the order is image (only when no avatar), notifications, role,
        // start number, then GPS (added inside applyIfEnabled). Without a selected event, the
        // image page is the only page. Example: avatar set and GPS page not added gives 3 pages.
        if (EventSelection.hasSelectedEvent()) {
            // Show avatar question only when none is set yet
            if (profile?.avatar == null) {
                fragments.add { page: Int, isLastPage: Boolean ->
                    ProfileSetupImageFragment.newInstance(page, isLastPage)
                }
            }

            fragments.add { page, isLastPage ->
                ProfileSetupNotificationsFragment().apply {
                    arguments = bundleOf(Pair("extra_page_number", page), Pair("extra_is_last_page", isLastPage))
                }
            }
            fragments.add { page, isLastPage ->
                ProfileSetupRoleFragment().apply {
                    arguments = bundleOf(Pair("extra_page_number", page), Pair("extra_is_last_page", isLastPage))
                }
            }
            fragments.add { page, isLastPage ->
                ProfileSetupStartNumberFragment().apply {
                    arguments = bundleOf(Pair("extra_page_number", page), Pair("extra_is_last_page", isLastPage))
                }
            }
            Feature.GPS_TRACKING.applyIfEnabled {
                fragments.add { page, isLastPage ->
                    ProfileSetupGpsFragment().apply {
                        arguments = bundleOf(Pair("extra_page_number", page), Pair("extra_is_last_page", isLastPage))
                    }
                }
            }
        } else {
            fragments.add { page: Int, isLastPage: Boolean ->
                ProfileSetupImageFragment.newInstance(page, isLastPage)
            }
        }
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Maps a 0-based position to a 1-based page number. Example with 4 pages: position 3 gives
     * page 4, and isLastPage is true because 3 equals lastIndex.
     */
    override fun createFragment(position: Int): Fragment = fragments[position].invoke(position + 1, position == fragments.lastIndex)
}
