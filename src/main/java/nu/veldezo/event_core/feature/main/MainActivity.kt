/*
 * Hosts the main screen: a bottom navigation bar, a center tracking button and a navigation host
 * whose start destination comes from the startup state passed in the intent. onCreate inflates the
 * layout through the lazy binding, installs the navigation graph, subscribes observers to the view
 * model and global stores, then hands an incoming deep link or notification payload to the view
 * model. updateBottomNav rebuilds the bottom menu from the selected event and feature flags and
 * rewires it to the nav controller. The destination listener and the tracking dispatcher's handler
 * are attached only between onResume and onPause.
 */
package nu.veldezo.event_core.feature.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Moshi
import filter2.EventFilterState
import filter2.isOnlyFavorites
import databinding.ActivityEventMainBinding
import app.event.EventSelection
import app.ext.resolveThemeAttribute
import globalcache.FeatureFlagStore
import javax.inject.Inject
import logging.BreadcrumbFragmentCallbacks
import app.main.BaseMainActivity
import app.main.EmptyParticipantObserver
import app.main.MainActivityObserver
import app.main.NavigationDestinationListener
import app.main.IxlaViaObserver
import app.ui.NavControllerProvider
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.event_core.feature.splash.StartupState
import nu.veldezo.event_core.global.Feature
import errors.NetworkErrorReporter
import app.dialogs.Snackbar as EventSnackbar
import tracking.TrackingStateDispatcher
import tracking.TrackingStateHandler
import app.ui2.UiHelpers
import app.ui2.applyForFeature

class MainActivity : BaseMainActivity(), TrackingStateHandler {

    // region Delegates

    val binding: ActivityEventMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_event_main, null, false)

        // Bind the layout, remembering which required view is checked
        var id = R.id.bg_tracking
        val bgTracking = ViewBindings.findChildViewById<ImageView>(view, R.id.bg_tracking)
        if (bgTracking != null) {
            id = R.id.bottom_nav
            val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_nav)
            if (bottomNav != null) {
                id = R.id.centerButton
                val centerButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.centerButton)
                if (centerButton != null) {
                    id = R.id.event_nav_host
                    val eventNavHost =
                        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.event_nav_host)
                    if (eventNavHost != null) {
                        id = R.id.snackbar_anchor
                        val snackbarAnchor =
                            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.snackbar_anchor)
                        if (snackbarAnchor != null) {
                            id = R.id.trackingIcon
                            val trackingIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.trackingIcon)
                            if (trackingIcon != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException here rather than the
                                // exception below.
                                return@lazy ActivityEventMainBinding(
                                    view as ConstraintLayout,
                                    bgTracking,
                                    bottomNav,
                                    centerButton,
                                    eventNavHost,
                                    snackbarAnchor,
                                    trackingIcon
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val viewModel: MainViewModel by viewModels()

    /**
     * Created on first read; onCreate's first read comes after setContentView, when the
     * event_nav_host container is already in the view tree.
     */
    val navController: NavController by lazy(
        LazyThreadSafetyMode.NONE,
        NavControllerProvider(this, R.id.event_nav_host)
    )

    val fragmentCallbacks = BreadcrumbFragmentCallbacks()

    /**
     * Needs the content view to be set, since it looks up snackbar_anchor; clearing the container
     * first leaves the created snackbar as its only child.
     */
    val snackbar: EventSnackbar by lazy {
        val container = findViewById<ViewGroup>(R.id.snackbar_anchor)

        container.removeAllViews()
        EventSnackbar.create(container).apply {
            title = view.context.getString(R.string.general_oops)
            icon = R.drawable.ic_close_shield
            iconTintRes = R.color.colorError
            autoDismiss = true
        }
    }

    @JvmField
    val menuIds = listOf(
        R.id.events_overview, R.id.saved_events, R.id.profile,
        R.id.timeline, R.id.explore, R.id.ranking_list, R.id.rankingFilterFragment, R.id.searchRankingFragment, R.id.profile
    )

    /**
     * Registered with the nav controller in onResume and removed in onPause, so destination
     * changes are only reported while the activity is resumed.
     */
    val listener: NavController.OnDestinationChangedListener = NavigationDestinationListener(this)

    /**
     * Throws if the activity was started without this extra; it is first read in onCreate to pick
     * the start destination.
     */
    val startupState: StartupState by lazy {
        intent.getParcelableExtra<StartupState>("extra_startup_state")!!
    }

    /**
     * Supplies the favorites-only check that decides the fallback menu in updateBottomNav.
     */
    @Inject
    lateinit var configBridge: EventFilterState

    @Inject
    lateinit var moshi: Moshi

    // endregion

    fun updateBottomNav(event: Event?) {
        binding.bottomNav.apply {
            // Standard navigation colors
            UiHelpers.setNavigationColors(
                this,
                EventSelection.getPrimaryColor(),
                resolveThemeAttribute(R.attr.colorOnBackground)
            )

            // Update navigation according to event status
            with(menu) {
                // The menu is rebuilt from empty on every call, so repeated calls never stack
                // duplicate items.
                clear()
                // With no event and the favorites-only filter off, neither branch runs, the menu
                // stays empty and the start destination below is left as it was.
                when {
                    event != null -> {
                        inflateMenu(R.menu.bottom_nav_event_main)

                        // Hide LIVE if not enabled
                        if (!FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)) removeItem(R.id.tracking)

                        // Without rankings, the tracking item gets the live tracking icon and text
                        if (!FeatureFlagStore.isEnabled(Feature.RANKINGS)) {
                            // For example, RANKINGS off and LIVE_TRACKING on drops ranking_list
                            // and relabels the tracking item; with both off, both items are gone.
                            removeItem(R.id.ranking_list)
                            if (FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)) {
                                findItem(R.id.tracking)?.apply {
                                    setIcon(R.drawable.ic_tracking)
                                    setTitle(R.string.general_live_tracking)
                                }
                            }
                        }
                    }

                    configBridge.isOnlyFavorites() -> inflateMenu(R.menu.bottom_nav_events_overview_main)
                }
            }

            // Use the first item as start destination
            if (this.menu.size() != 0) navController.graph
                .setStartDestination(this.menu.getItem(0).itemId)

            // Link navigation components
            setupWithNavController(navController)

            // Ignore re-selection of the current item
            setOnItemReselectedListener { }

            // Set after setupWithNavController, so this replaces the selection listener that call
            // installed; the returned Boolean from onNavDestinationSelected decides whether the
            // item shows as selected.
            this.setOnItemSelectedListener { item -> item.onNavDestinationSelected(navController) }

            // Update ripple color
            binding.bottomNav.setItemRippleColor(EventSelection.getSecondaryColorStateList())

            // Dynamic tracking button
            binding.bgTracking.backgroundTintList = EventSelection.getPrimaryColorStateList()
            binding.trackingIcon.imageTintList = EventSelection.getPrimaryColorStateList()
            // The block decides visibility from shouldShowRankingsTab, which reads bottomNav's
            // visibility, so it depends on the bar's state at the time of the call.
            binding.centerButton.applyForFeature(Feature.LIVE_TRACKING, isRequired = false) {
                visibility = if (shouldShowRankingsTab(this@MainActivity)) View.VISIBLE else View.GONE
            }
        }
    }

    override suspend fun logout(clearProfile: Boolean) {
        viewModel.logout(clearProfile)
    }

    // region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recursive registration also reports child fragments nested in other fragments; onDestroy
        // unregisters the same instance.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        // Reading binding here triggers the lazy inflation and the required-view checks.
        setContentView(binding.root)

        val navInflater = navController.navInflater

        // Inflate the navigation graph.
        val content = navInflater.inflate(R.navigation.main_nav_graph)

        // Pick the start destination based on the given startup state
        content.setStartDestination(
            when (startupState) {
                is StartupState.EventFound -> R.id.timeline
                StartupState.Unconfigured -> R.id.eventsListFragment
                StartupState.Configured -> R.id.events_overview
            }
        )

        // startupState is a delegated property, so Kotlin cannot smart-cast it and the explicit
        // cast below is needed; only EventFound passes an "event_id" argument to the start
        // destination.
        if (startupState is StartupState.EventFound) {
            val bundle = Bundle().apply {
                putLong(
                    "event_id",
                    (startupState as StartupState.EventFound).eventId
                )
            }

            navController.setGraph(
                content, bundle
            )
        } else {
            navController.setGraph(content, null)
        }

        // Finish with the exit transition on back press
        onBackPressedDispatcher.addCallback {
            // This enabled callback takes back presses that no later-registered callback handles,
            // finishing the activity with its exit transition.
            finishAfterTransition()
        }

        // Selected event
        EventSelection.selectedEventLive.observe(this, MainActivityObserver(this, 0))
        // Feature flags
        FeatureFlagStore.observe(this, MainActivityObserver(this, 1))

        viewModel.eventName.observe(this, MainActivityObserver(this, 2))

        NetworkErrorReporter.errors.observe(this, MainActivityObserver(this, 3))

        viewModel.signedOut.observe(this, MainActivityObserver(this, 4))

        viewModel.historyUrl.observe(this, MainActivityObserver(this, 5))

        viewModel.participantsEmpty.observe(this, EmptyParticipantObserver.INSTANCE)

        viewModel.myRaceId.observe(this, MainActivityObserver(this, 6))

        viewModel.profileParticipant.observe(this, IxlaViaObserver(this))

        viewModel.hideBanner.observe(this, MainActivityObserver(this, 7))

        // The circuit breaker's wait is over: the start is repeated through the splash, as at launch.
        viewModel.circuitBreakerRetry.observe(this) {
            // finish removes this activity so the splash screen restarts the app flow without
            // leaving the old main screen on the back stack.
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }

        // Step 1: Check if there is a deep link present
        if (intent.getParcelableExtra<Uri?>("extra_deep_link") != null) {
            // Step 2: Read the deep link `Uri`
            val deepLinkIntent = intent.getParcelableExtra<Uri?>("extra_deep_link")
            // For example, a URI ending in /participant with participant_id=42 calls
            // participantDeepLinkAction(42); a non-numeric or absent participant_id does nothing.
            deepLinkIntent?.let { uri ->
                if (uri.lastPathSegment == "participant") {
                    uri.getQueryParameter("participant_id")?.toLongOrNull()?.let { participantId ->
                        viewModel.participantDeepLinkAction(participantId)
                    }
                } else {
                    // A non-participant link is navigated to only if the graph declares a matching
                    // deep link.
                    if (navController.graph.hasDeepLink(uri)) {
                        // Step 3: Given we have a deep link, navigate the user to the correct
                        //         destination
                        navController.navigate(uri)
                    } else {
                        // Go to the timeline if the deep link is not part of the graph
                        val timelineAction =
                            navController.currentDestination?.getAction(R.id.timeline)
                        // The timeline fallback runs only when the current destination defines an
                        // action with the timeline id; otherwise the link is dropped.
                        if (timelineAction != null) {
                            navController.navigate(R.id.timeline, null, null)
                        }
                    }
                }
            }

        } else {
            // Are we started by clicking a notification?
            intent.extras?.let {
                // Defaults to -1 when notification_id is missing or not numeric; "17" yields 17.
                val eventId = it.getString("notification_id")?.toLongOrNull() ?: -1L

                // If we're dealing with a push notification
                if (it.getString("category") != null) {
                    // The participant is parsed from JSON with Moshi; if the extra is absent, the
                    // participant-based categories below do nothing.
                    it.getString("category")?.let { category ->
                        val participant =
                            it.getString("participant")
                                ?.let { moshi.adapter(Participant::class.java).fromJson(it) }
                        val articleId = it.getString("article_id")?.toLongOrNull()

                        // Unrecognized categories fall through without any action; "article" also
                        // needs a numeric article_id.
                        when (category) {
                            "article" -> articleId?.let {
                                viewModel.setPushEvent(
                                    eventId,
                                    NotificationAction.ArticleAction(it)
                                )
                            }

                            "participant_finished" -> participant?.let {
                                viewModel.setPushEvent(
                                    eventId,
                                    NotificationAction.ParticipantDetail(it.id)
                                )
                            }

                            "participant_started", "participant_passed" -> participant?.let {
                                // Live tracking needs both the participant id and its race id.
                                viewModel.setPushEvent(
                                    eventId,
                                    NotificationAction.LiveTracking(it.id, it.raceId)
                                )
                            }

                            "official_results" -> viewModel.setPushEvent(eventId, NotificationAction.Dismiss)
                        }
                    }
                } else {
                    // Otherwise use a prepared notification action, if any
                    it.getParcelable<NotificationAction>("extra_notification_action")?.let { action ->
                        viewModel.setPushEvent(
                            eventId, action
                        )
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the fragment manager drops the callbacks with
        // the activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(listener)
        // Clearing the handler keeps the dispatcher from referencing a paused activity; onResume
        // sets it again.
        TrackingStateDispatcher.handler = null
    }

    override fun onResume() {
        super.onResume()

        // Sync the notification settings when an event is selected
        if (EventSelection.hasSelectedEvent()) {
            // Notification settings are synced only when an event is selected.
            viewModel.setNotificationSettings(NotificationManagerCompat.from(this))
        }
        navController.addOnDestinationChangedListener(listener)
        // From here until onPause, tracking state is delivered to this activity.
        TrackingStateDispatcher.handler = this
    }

    // endregion

    companion object {
        /** Read by the activity's listeners and observers; no flag is set. */
        @JvmField
        val defaultFlags = 0

        @JvmStatic
        fun shouldShowRankingsTab(mainActivity: MainActivity): Boolean {
            // True only when all three hold; for example, a visible bar with a selected event but
            // RANKINGS disabled gives false.
            return mainActivity.binding.bottomNav.visibility == View.VISIBLE && EventSelection.selectedEventLive.value != null && FeatureFlagStore.isEnabled(Feature.RANKINGS)
        }
    }
}
