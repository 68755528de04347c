package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import app.ext.viewBinding
import feature.setFeatureVisibility
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import app.program.ui.RaceTimelineAdapter
import eventmap.ToggleState
import app.timeline.TimelineShortcutAdapter
import app.ui.lazyNavController
import explore.ExploreHeaderAdapter
import explore.FeaturedAdapter
import explore.FeaturedClickLambda
import explore.HeaderComponentClickLambda
import explore.RaceTimetableClickLambda
import explore.RoundedOutlineProvider
import explore.ShortcutClickLambda

class ExploreFragment : Hilt_ExploreFragment(R.layout.fragment_explore),
    AppBarLayout.OnOffsetChangedListener {

    val viewModel by viewModels<ExploreViewModel>()
    val navController by lazyNavController()
    val binding by viewBinding(
        FragmentExploreBinding::bind,
        onViewDestroyed = {
            appBarLayout.removeOnOffsetChangedListener(this@ExploreFragment)
            raceRecycler.adapter = null
            featuredRecycler.adapter = null
            widgetRecycler.adapter = null
            headerRecycler.adapter = null
            root.setOnRefreshListener(null)
            eventAdapter = null
            shortcutAdapter = null
            raceAdapter = null
            featuredAdapter = null
        }
    )

    private var featuredAdapter: ExploreHeaderAdapter? = null
    private var eventAdapter: RaceTimelineAdapter? = null
    private var raceAdapter: TimelineShortcutAdapter? = null
    private var shortcutAdapter: FeaturedAdapter? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.settingsStore.refreshSettings()

        binding.notificationContainer.layoutTransition.setAnimateParentHierarchy(false)

        binding.favoritesButton.setFeatureVisibility(Feature.LIVE_TRACKING) {
            navController.navigate(R.id.action_to_favorites)
        }

        binding.notificationsButton.setOnClickListener {
            navController.navigate(R.id.action_to_notifications)
        }

        binding.unreadIndicator.imageTintList = EventSelection.primaryColorStateList

        binding.root.setOnRefreshListener {
            lifecycleScope.launch {
                viewModel.refreshRaces()
                viewModel.loadHeader()
                viewModel.loadFeatured()
                binding.root.isRefreshing = false
            }
        }

        binding.appBarLayout.apply {
            addOnOffsetChangedListener(this@ExploreFragment)

            val outlineProvider = RoundedOutlineProvider()

            clipToOutline = true
            this.outlineProvider = outlineProvider
        }

        featuredAdapter = ExploreHeaderAdapter(HeaderComponentClickLambda(this))

        binding.headerRecycler.adapter = featuredAdapter

        eventAdapter = RaceTimelineAdapter(RaceTimetableClickLambda(this))
        binding.raceRecycler.adapter = eventAdapter

        raceAdapter = TimelineShortcutAdapter(ShortcutClickLambda(this))
        binding.widgetRecycler.adapter = raceAdapter

        shortcutAdapter = FeaturedAdapter(FeaturedClickLambda(this))
        binding.featuredRecycler.adapter = shortcutAdapter


        ToggleState.flag.observe(viewLifecycleOwner) {
            binding.unreadIndicator.isVisible = it == true
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.raceCard.isGone = it
            binding.widgetRecycler.isInvisible = it
            binding.headerRecycler.isInvisible = it
            binding.featuredRecycler.isInvisible = it
            binding.featuredHeader.isInvisible = it
        }

        viewModel.header.observe(viewLifecycleOwner) {
            featuredAdapter?.submitList(it.items)
        }

        viewModel.races.observe(viewLifecycleOwner) {
            eventAdapter?.submitList(it) {
                binding.raceCard.isGone = it.isNullOrEmpty()
            }
        }

        viewModel.shortcuts.observe(viewLifecycleOwner) {
            raceAdapter?.submitList(it)
            binding.shortcutsHeader.isInvisible = binding.shortcutsHeader.isInvisible && it.isNotEmpty()
            binding.widgetRecycler.isInvisible = binding.widgetRecycler.isInvisible && it.isNotEmpty()
        }

        viewModel.featured.observe(viewLifecycleOwner) {
            shortcutAdapter?.submitList(it)
            binding.featuredRecycler.isInvisible = binding.featuredRecycler.isInvisible && it.isNotEmpty()
            binding.featuredHeader.isInvisible = binding.featuredHeader.isInvisible && it.isNotEmpty()
        }

        viewModel.contactInfo.observe(viewLifecycleOwner) {
            binding.socialCardView.isGone = it == null
        }
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded.
    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        binding.root.isEnabled = i == 0
    }

}
