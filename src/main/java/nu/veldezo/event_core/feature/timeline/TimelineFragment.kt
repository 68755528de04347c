/*
 * Shows an event's timeline screen: a header list, a paged list of updates and a list of followed
 * participants, all fed from TimelineViewModel LiveData. onCreate picks the event, falling back to
 * loading it from the database and selecting it, and listens for removed selfies. onViewCreated
 * wires clicks, adapters and observers, and records in AppPreferences which events have had their
 * welcome and whether feature discovery was shown. Data is refreshed on every onStart and on each
 * swipe. The app bar's collapse offset decides whether swipe refresh is allowed.
 */
package nu.veldezo.event_core.feature.timeline

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.editPreferences
import app.ext.postTrueEvent
import app.ext.viewBinding
import app.ui2.setFeatureVisibilityWithDefault
import filter2.EventFilterState as EventFeatureHelper
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.ui.lazyNavController
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.databinding.FragmentTimelineBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.global.Feature
import app.preferences.AppPreferences
import eventmap.ToggleState
import app.timeline.ParticipantAdapter
import app.timeline.SpacingItemDecoration
import timeline.TimelineArgs
import timeline.TimelineOutlineProvider
import app.timeline.UpdatesAdapter
import app.navigation.ViewUtils
import kotlin.reflect.KProperty
import app.timeline2.TimelineAdapter
import app.timeline.ParticipantStartedHandler
import app.timeline.TimelineActionButtonBinder
import app.timeline.TimelineClickListener
import app.timeline.TimelineItemClickHandler
import app.timeline.TimelineObserver2
import app.timeline.TimelineAdapterSetup

@AndroidEntryPoint
class TimelineFragment :
    Hilt_TimelineFragment(R.layout.fragment_timeline),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * The block passed to viewBinding detaches the offset and refresh listeners and drops all
     * three adapters from both the recyclers and the fields, so the fragment keeps no adapter
     * bound to a torn-down view.
     */
    val binding by viewBinding(FragmentTimelineBinding::bind) {
        appBarLayout.removeOnOffsetChangedListener(this@TimelineFragment)
        swipeRefresh.setOnRefreshListener(null)
        followingRecycler.adapter = null
        recycler.adapter = null
        headerRecycler.adapter = null
        eventAdapter = null
        headerAdapter = null
        timelineAdapter = null
    }

    val timelineViewModel by viewModels<TimelineViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels()
    val navHelper by lazyNavController()

    /** The nav controller under the name the timeline's click handlers read it by. */
    val navController get() = navHelper

    @Inject
    lateinit var featureHelper: EventFeatureHelper

    var eventAdapter: ParticipantAdapter? = null
    private var headerAdapter: TimelineAdapter? = null
    private var timelineAdapter: UpdatesAdapter? = null

    private val args by navArgs<TimelineArgs>()

    // Falls back to the stored selected event when no event id was passed
    private val eventId by lazy {
        // For example, an argument of -1 with a stored id of 42 gives 42, and -1 in both places
        // leaves eventId at -1.
        args.selectedEventId.takeIf { it != -1L }
            ?: AppPreferences.defaultPreferences.getLong("selected_event_id", -1L).takeIf { it != -1L }
            ?: -1L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first Selfie whose id matches is removed, and the trimmed copy is written to
        // timelineLive. An id of -1, no loaded timeline or no match leaves the timeline unchanged.
        setFragmentResultListener("selfie_removed") { _, bundle ->
            val selfieId = bundle.getLong("extra_selfie_id", -1L)
            if (selfieId != -1L) {
                timelineViewModel.run {
                    timeline.value?.let {
                        val updates = it.items.toMutableList()
                        val targetIndex = updates.indexOfFirst { item ->
                            item is ListUpdate.Selfie && item.id == selfieId
                        }
                        if (targetIndex != -1) {
                            updates.removeAt(targetIndex)
                            timelineLive.value = it.copy(items = updates)
                        }
                    }
                }
            }
        }

        // When no event is selected, the sign-out helper runs and the event is then read from the
        // DAO, all blocking this call. If the DAO returns null, the selection stays empty.
        if (EventSelection.isNotSelected(eventId)) {
            runBlocking {
                mainViewModel.signOutHelper.execute(null)

                val event = timelineViewModel.timelineRepository.eventDao.getEvent(eventId)
                if (event != null) {
                    EventSelection.selectEvent(event)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen reloads the timeline.
        timelineViewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracked on each view creation, so a recreated view is counted again.
        timelineViewModel.analyticsTracker.track()

        // Layout changes inside the content container animate only that container, not its
        // parents.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        binding.switchEvent.setOnClickListener(TimelineClickListener(this, 0))

        binding.favorites.setFeatureVisibilityWithDefault(Feature.LIVE_TRACKING, block = TimelineActionButtonBinder(this))

        binding.notificationContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.notifications.setOnClickListener(TimelineClickListener(this, 1))

        binding.unreadIndicator.imageTintList = EventSelection.primaryColorStateList
        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        // The button becomes visible only while the list can scroll up; see the scroll listener
        // below.
        binding.scrollToTopButton.setOnClickListener(TimelineClickListener(this, 2))

        binding.swipeRefresh.setOnRefreshListener {
            timelineViewModel.refreshData()
        }

        // The matching removal is in the binding's teardown block.
        binding.appBarLayout.addOnOffsetChangedListener(this)

        val roundedOutlineProvider = TimelineOutlineProvider()

        // The app bar is clipped to whatever outline the provider supplies.
        binding.appBarLayout.apply {
            clipToOutline = true
            outlineProvider = roundedOutlineProvider
        }

        // Update sections in the recyclerview according to the available features
        // The adapter exists only when live tracking is available; otherwise eventAdapter
        // stays null.
        binding.followingRecycler.setFeatureVisibilityWithDefault(Feature.LIVE_TRACKING, block = TimelineAdapterSetup(this))

        // Tapping any header row navigates to the logger destination.
        headerAdapter = TimelineAdapter(
            onHeaderClick = {
                navHelper.navigate(R.id.action_navigate_to_logger)
            }
        )
        binding.headerRecycler.adapter = headerAdapter

        // Notification settings changed in a row go straight to the view model. The adapter calls
        // onNextPage to request more items, so paging is driven by scrolling.
        timelineAdapter = UpdatesAdapter(
            clickListener = TimelineItemClickHandler(this),
            onParticipantSelected = ParticipantStartedHandler(this),
            onSettingChanged = { type, value ->
                timelineViewModel.updateNotificationSetting(type, value)
            },
            onNextPage = {
                timelineViewModel.loadNextTimelinePage()
            }
        )
        with(binding.recycler) {
            addItemDecoration(SpacingItemDecoration(this))

            // canScrollVertically(-1) is false only at the top of the list, so the button hides
            // there and shows after any downward scroll.
            setOnScrollChangeListener { _, _, _, _, _ ->
                binding.scrollToTopButton.isVisible = canScrollVertically(-1)
            }

            adapter = timelineAdapter
        }

        // The unread dot shows while the event has unread notifications
        ToggleState.flag.observe(viewLifecycleOwner) { isEnabled ->
            binding.unreadIndicator.isInvisible = !isEnabled
        }

        // Hands the view model the notification manager for this context, presumably so it can
        // read the system notification settings.
        mainViewModel.setNotificationSettings(androidx.core.app.NotificationManagerCompat.from(requireContext()))

        // The participant value is ignored. Each change re-reads the flag, and a null flag counts
        // as off.
        mainViewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.unreadIndicator.isInvisible = ToggleState.flag.value != true
        }

        timelineViewModel.canSwitchEventFlow.observe(viewLifecycleOwner) {
            // The emitted value is unused, and visibility comes from hasSwitchEventButton on each
            // emission.
            binding.switchEvent.isVisible = timelineViewModel.hasSwitchEventButton()
        }
        timelineViewModel.refreshFlow.observe(viewLifecycleOwner) {
            // Each refresh emission jumps back to the first item.
            binding.recycler.scrollToPosition(0)
        }

        timelineViewModel.loading.observe(viewLifecycleOwner) {
            // The same flag drives both the swipe spinner and refreshes started elsewhere, so the
            // spinner also stops after onStart refreshes.
            binding.swipeRefresh.isRefreshing = it
        }

        // The switch button with its spacer, the welcome overlay on an event's first visit and the switch button's
        // feature discovery, as the screen's compiled observers apply them.
        timelineViewModel.canSwitchEvent.observe(viewLifecycleOwner, TimelineObserver2(this, 5))
        timelineViewModel.canSwitchEventState.observe(viewLifecycleOwner, TimelineObserver2(this, 2))
        timelineViewModel.showFeatureDiscovery.observe(viewLifecycleOwner, TimelineObserver2(this, 3))

        timelineViewModel.timelineState.observe(viewLifecycleOwner, TimelineObserver2(this, 6))

        // The `?.` calls skip the update if the adapters have already been cleared by the binding
        // teardown.
        timelineViewModel.timeline.observe(viewLifecycleOwner) { timeline ->
            timelineAdapter?.shortcuts = timeline.shortcuts
            timelineAdapter?.submitList(timeline.items)
            // The header rows (countdown, button, statistics) come with the timeline.
            headerAdapter?.submitList(timeline.header)
        }

        // This check runs before this visit's event id is added below. On the first visit to an
        // event the id is missing, so discovery is skipped. On a later visit the id is present,
        // so, if the flag is still false, discovery is posted once and the flag is stored, never
        // showing again for any event.
        if (timelineViewModel.hasMultipleEvents()) {
            val isShown = AppPreferences.defaultPreferences
                .getBoolean("feature_discovery_shown", false)
            if (!isShown && AppPreferences.welcomeShown.contains(eventId)) {
                timelineViewModel.showFeatureDiscovery.postTrueEvent()
                AppPreferences.defaultPreferences.editPreferences {
                    putBoolean("feature_discovery_shown", true)
                }
            }
        }

        // The first visit to an event records its id and sets canSwitchEventState to true. An
        // eventId of -1 is recorded like any other id.
        val shownEventIds = AppPreferences.welcomeShown.toMutableList()
        if (!shownEventIds.contains(eventId)) {
            shownEventIds.add(eventId)
            AppPreferences.welcomeShown = shownEventIds
            timelineViewModel.canSwitchEventState.value = true
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Swipe refresh works only with the app bar fully expanded: an offset of 0 enables it, and
        // -120 after a partial collapse disables it, so pulling down first expands the bar.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }

    companion object {
        /** The delegated properties as the Java listeners of this screen read them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = emptyArray()
    }
}
