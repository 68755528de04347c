/*
 * Builds the explore screen from an ExploreViewModel: four recyclers, toolbar buttons,
 * pull-to-refresh and a list of social links. The view model starts its loads when it is created,
 * and this fragment only observes its LiveData, submitting lists to adapters and switching views
 * between shown, invisible and gone. Adapters and listeners are attached in onViewCreated and
 * released in the binding's onViewDestroyed, so the fields are non-null only while a view exists.
 * The app bar offset listener decides whether a pull to refresh is allowed, and a refresh re-runs
 * three of the view model's loads.
 */
package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import explore.GridSpacingDecoration
import explore.ListSpacingDecoration
import app.binding.SocialLinkItemBinding
import app.ext.apiCall
import contact.ViewClickListener
import nu.veldezo.event_core.data.model.Icon

class ExploreFragment : Hilt_ExploreFragment(R.layout.fragment_explore),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Scoped to the fragment, so it outlives view recreation, and observers attached again get the
     * latest LiveData values without a new load.
     */
    val viewModel by viewModels<ExploreViewModel>()
    val navController by lazyNavController()
    /**
     * The teardown drops every adapter and listener that points back at the fragment, and nulls
     * the fields that onViewCreated sets again on the next view.
     */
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

    /**
     * featuredAdapter feeds headerRecycler, eventAdapter raceRecycler, raceAdapter widgetRecycler
     * and shortcutAdapter featuredRecycler.
     */
    private var featuredAdapter: ExploreHeaderAdapter? = null
    private var eventAdapter: RaceTimelineAdapter? = null
    private var raceAdapter: TimelineShortcutAdapter? = null
    private var shortcutAdapter: FeaturedAdapter? = null
    /**
     * Holds the decoration now on widgetRecycler, so the shortcuts observer can remove it before
     * adding another; without this the spacing would stack on every update.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.settingsStore.refreshSettings()

        // Limits layout-change animations to notificationContainer itself; the layout must define
        // a LayoutTransition, or this call throws.
        binding.notificationContainer.layoutTransition.setAnimateParentHierarchy(false)

        // This must run before the isVisible check below, which reads the visibility it sets.
        binding.favoritesButton.setFeatureVisibility(Feature.LIVE_TRACKING) {
            navController.navigate(R.id.action_to_favorites)
        }
        // Set up with live tracking on: the set-up is logged and the button takes the event's colours.
        if (binding.favoritesButton.isVisible) {
            viewModel.settingsStore.onSetupClicked()
            binding.favoritesButton.imageTintList = EventSelection.primaryColorStateList
        }

        binding.notificationsButton.setOnClickListener {
            // Everything is marked read before navigating, so leaving the notifications screen does not depend on it.
            viewModel.viewModelScope.launch { apiCall { viewModel.notifications.sendReadAll() } }
            navController.navigate(R.id.action_to_notifications)
        }

        binding.unreadIndicator.imageTintList = EventSelection.primaryColorStateList

        // The three loads run one after another, and the spinner stops only after the last
        // returns; the launch is tied to the view's lifecycle.
        binding.root.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.refreshRaces()
                viewModel.loadHeader()
                viewModel.loadFeatured()
                binding.root.isRefreshing = false
            }
        }

        binding.appBarLayout.apply {
            // Removed again in onViewDestroyed, so the listener never outlives the view.
            addOnOffsetChangedListener(this@ExploreFragment)

            val outlineProvider = RoundedOutlineProvider()

            // Together with the provider, this clips the app bar's drawing to the outline the
            // provider gives.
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
            // Only an exact true shows the dot; null or false make it invisible but keep its
            // space.
            binding.unreadIndicator.isInvisible = it != true
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // While loading, the race card is removed from the layout, and the other sections keep
            // their space but are not drawn.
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
            // The callback runs once the diff is applied; `it` there is still the submitted list,
            // so an empty or null list hides both the card and its header.
            eventAdapter?.submitList(it) {
                binding.raceCard.isGone = it.isNullOrEmpty()
                binding.raceHeader.isGone = it.isNullOrEmpty()
            }
        }

        viewModel.shortcuts.observe(viewLifecycleOwner) {
            // More than two widgets fill a horizontal grid of two rows, fewer a single row.
            itemDecoration?.let(binding.widgetRecycler::removeItemDecoration)
            binding.widgetRecycler.layoutManager = if (it.size > 2) GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
                else LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The decoration uses the same threshold as the layout manager: 3 shortcuts get grid
            // spacing, 2 get list spacing.
            itemDecoration = (if (it.size > 2) GridSpacingDecoration(this) else ListSpacingDecoration(this))
                .also(binding.widgetRecycler::addItemDecoration)
            raceAdapter?.submitList(it)
            // An empty list hides both the header and the recycler.
            binding.shortcutsHeader.isGone = it.isEmpty()
            binding.widgetRecycler.isGone = it.isEmpty()
        }

        viewModel.featured.observe(viewLifecycleOwner) {
            shortcutAdapter?.submitList(it)
            binding.featuredRecycler.isGone = it.isEmpty()
            binding.featuredHeader.isGone = it.isEmpty()
        }

        viewModel.contactInfo.observe(viewLifecycleOwner) {
            // Each update rebuilds the links; a link opens its URL (ViewClickListener), the last has no divider.
            val links = it?.socialLinks.orEmpty()
            // Cleared first so that each update does not add the links again.
            binding.socialContainer.removeAllViews()
            links.forEachIndexed { index, link ->
                SocialLinkItemBinding.inflate(layoutInflater, binding.socialContainer, true).apply {
                    // A link without an icon falls back to GENERAL_SOCIAL.
                    image.setImageResource((link.icon ?: Icon.GENERAL_SOCIAL).imageRes)
                    image.imageTintList = EventSelection.primaryColorStateList
                    name.text = link.label
                    // With 3 links the indices are 0, 1 and 2, and lastIndex is 2, so only the
                    // first two show a divider.
                    divider.isVisible = index != links.lastIndex
                    container.setOnClickListener(ViewClickListener(this@ExploreFragment, link))
                }
            }
            // A null contact info counts as no links and hides the whole section.
            binding.discoverMoreHeader.isGone = links.isEmpty()
            binding.socialCardView.isGone = links.isEmpty()
        }
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded.
    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        // Any non-zero offset means the bar is at least partly collapsed, and that disables the
        // root.
        binding.root.isEnabled = i == 0
    }

}
