/*
 * Sets up the global profile screen once its view exists: it binds the layout, fills the events
 * list through a fragment-owned adapter, and attaches numbered click listeners and LiveData
 * observers. The profile view model is shared with the parent fragment, and the main view model
 * with the whole activity. The fragment also listens to its own app bar, so pull-to-refresh works
 * only while the bar is fully expanded.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.databinding.FragmentProfileGlobalBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.ext.viewBinding
import app.adapter.ProfileAdapter
import app.event.EventSelection
import app.navigation.EventNavigation
import app.profile.GlobalProfileClickListener
import app.profile.GlobalProfileObserver
import app.profile.GlobalProfileObserver2
import app.profile.SpacingItemDecoration
import app.ui.lazyNavController
import app.viewmodel.ThemeUtils

class GlobalProfileFragment : Hilt_GlobalProfileFragment(R.layout.fragment_profile_global),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * On view teardown the recycler's adapter is cleared, because the adapter field lives as long
     * as the fragment while the recycler belongs to one view instance.
     */
    val binding by viewBinding(
        viewBindingFactory = FragmentProfileGlobalBinding::bind,
        onViewDestroyed = {
            eventsRecycler.adapter = null
        }
    )

    // Scoped to the parent fragment so the profile state is shared with it
    val profileViewModel by viewModels<ProfileViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Activity-scoped, so its events list and favourites are shared with other screens of the same
     * activity.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    val launcher by lazyNavController()

    /** The shared profile view model, as the Java listeners read it. */
    val viewModel: ProfileViewModel
        get() = profileViewModel

    /**
     * Built once per fragment instance and reused across view recreations; taps open the event
     * through the lazy nav controller, and the third argument is passed as null.
     */
    @JvmField val adapter = ProfileAdapter(
        onItemTapped = {
            EventNavigation.openEvent(it.eventId, launcher)
        },
        onTrackEvent = { event ->
            mainViewModel.toggleFavourite(requireContext(), event)
        },
        null
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        profileViewModel.trackProfileView(true)

        binding.bottomContent.layoutTransition.setAnimateParentHierarchy(false)

        binding.appBarLayout.apply {
            backgroundTintList = EventSelection.getPrimaryColorStateList()
            addOnOffsetChangedListener(this@GlobalProfileFragment)
            // Expanding without animation puts the offset at 0 at once, so refresh starts enabled.
            setExpanded(true, false)
        }

        binding.swipeRefreshSecondary.apply {
            setColorSchemeColors(ThemeUtils.resolveColor(this, R.attr.colorPrimary))
            // A pull reloads both the profile and its events.
            setOnRefreshListener {
                profileViewModel.loadProfile()
                profileViewModel.retrieveEvents()
            }
        }

        binding.eventsRecycler.apply {
            // Keeps at most one spacing decoration by dropping the one at index 0 before adding a
            // new one.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
            addItemDecoration(SpacingItemDecoration(padding))

            adapter = this@GlobalProfileFragment.adapter
        }

        // Each listener gets the fragment plus an index from 0 to 4, one per tappable view.
        binding.avatarCard.setOnClickListener(GlobalProfileClickListener(this, 0))
        binding.followingContainer.setOnClickListener(GlobalProfileClickListener(this, 1))
        binding.settingsButton.setOnClickListener(GlobalProfileClickListener(this, 2))
        binding.logoutButton.setOnClickListener(GlobalProfileClickListener(this, 3))
        binding.eventsEmpty.root.setOnClickListener(GlobalProfileClickListener(this, 4))

        profileViewModel.retrieveEvents()

        // Observers use viewLifecycleOwner, so they stop with the view and do not pile up when the
        // view is recreated.
        profileViewModel.user.observe(viewLifecycleOwner, GlobalProfileObserver2(this))

        mainViewModel.events.observe(viewLifecycleOwner, GlobalProfileObserver(this, 0))

        profileViewModel.isProfileLoading.observe(viewLifecycleOwner, GlobalProfileObserver(this, 1))

        profileViewModel.liveEvents.observe(viewLifecycleOwner, GlobalProfileObserver(this, 2))
    }

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int
    ) {
        // The offset is 0 when the bar is fully open and negative while it collapses, so an offset
        // of -40 turns refresh off.
        val isFullyExpanded = verticalOffset >= 0
        binding.swipeRefreshSecondary.isEnabled = isFullyExpanded
    }
}
