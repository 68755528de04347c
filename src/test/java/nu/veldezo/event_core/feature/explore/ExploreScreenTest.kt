/*
 * Drives `ExploreFragment` inside `EventsScreenHost` against a `StubServer`, with
 * `ExploreViewModel` built from repositories over `AppGraph`'s services and database. `open()`
 * must run first in each test. It builds the graph for one event id and registers the view model
 * factory and injector on the host's shared registries. It then adds the fragment and wraps its
 * view in a recording NavController. The first test follows a link and a widget, taps the
 * notifications bell and opens the programme sheet for event 92; the second checks that event 93
 * hides its empty sections. `tearDown` clears the static registries and feature flags so they do
 * not carry into the next test.
 */
package nu.veldezo.event_core.feature.explore

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.RaceService
import app.api.ShortcutService
import app.event.EventSelection
import app.program.ui.ProgramSelectionCallback
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import com.mylaps.eventapp.fivekada.R
import explore.ExploreFragmentCallback
import globalcache.FeatureFlagStore
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramViewModel
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The explore screen as a user sees it: the fragment injected and its view model made as ApplicationComponent's
 * components make them (the events area's test host), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class ExploreScreenTest {

    /**
     * Port 0 lets the system choose a free port. The server starts when JUnit creates the test
     * instance, before `open()` hands it to `AppGraph`.
     */
    private val server = StubServer.start(port = 0)
    /**
     * `lateinit` because each test chooses its event in `open()`. If a test fails before `open()`
     * runs, `tearDown`'s `app.close()` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var app: AppGraph
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        // The host's view model and injector registries are static, so they are reset after every
        // test.
        EventsScreenHost.reset()
        FeatureFlagStore.enabledFeatures.clear()
        app.close()
    }

    private fun open(event: Long): ExploreFragment {
        // The graph is built for the given event id, so the screen loads that event's data from
        // the server.
        app = AppGraph(server, event)
        EventSelection.context = app.context as Application
        // Factory keyed by view model class: five repositories over the graph's services and DAOs,
        // plus an analytics wrapper.
        EventsScreenHost.viewModels[ExploreViewModel::class.java] = {
            ExploreViewModel(
                EventRepository(app.service<EventService>(), app.database.raceDao2, app.database.rankingFilterDao2,
                    app.database.favouriteEventsDao, app.moshi),
                ContactRepository(app.service<ContactService>(), app.database.contactInfoDao),
                RaceRepository(app.service<RaceService>(), app.database.raceDao, app.database.shortcutDao),
                ShortcutRepository(app.database.contactInfoDao2, app.database.anonymousSettingsDao, app.service<ShortcutService>()),
                NotificationsRepository(app.service<NotificationService>(), app.database.poiCacheDao),
                app.analytics(6),
            )
        }
        // Added before the activity is built, so the entry is in place when the fragment attaches.
        EventsScreenHost.injectors += ExploreFragmentCallback::class.java
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val fragment = ExploreFragment()
        // `commitNow` adds the fragment synchronously, so `requireView()` on the next line already
        // has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Navigating to explore first gives the controller a current destination, from which the
        // bell's action runs later.
        navController = recordingNavController(host, fragment.requireView()).apply { navigate(R.id.explore) }
        return fragment
    }

    @Test
    fun seededEventsLinksOpenTheirUrlsWidgetsFillTwoRowsTheBellMarksAllReadAndTheProgrammeOpens() {
        // The flag is set before `open()`, so the screen sees it from its first build.
        FeatureFlagStore.enabledFeatures += Feature.LIVE_TRACKING
        val fragment = open(92)
        val binding = fragment.binding
        // Returns once the single social link, all four widgets and the unread dot have all
        // arrived.
        app.idleUntil {
            binding.socialContainer.childCount == 1 && binding.widgetRecycler.adapter!!.itemCount == 4 &&
                binding.unreadIndicator.visibility == View.VISIBLE
        }

        val link = binding.socialContainer.getChildAt(0)
        assertEquals("Harbour Run", link.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, binding.socialCardView.visibility)
        link.performClick()
        // Robolectric records started activities instead of launching them; `nextStartedActivity`
        // takes the oldest one not yet read.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/social/harbourrun", opened.dataString)
        // The widget's position is looked up by title in the view model's list, so the test does
        // not depend on the server's order.
        val courseMap = fragment.viewModel.shortcuts.value!!.indexOfFirst { it.title == "Course map" }
        // With no real window, the recycler gets a manual measure and a 2000 by 2000 layout;
        // without them no view holder exists for the position.
        binding.widgetRecycler.apply { measure(0, 0); layout(0, 0, 2000, 2000) }
            .findViewHolderForAdapterPosition(courseMap)!!.itemView.performClick()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!.endsWith("/media/course-map.png"))

        // Four widgets: a horizontal grid of two rows.
        assertEquals(2, (binding.widgetRecycler.layoutManager as GridLayoutManager).spanCount)
        // The favourites icon is tinted with the event's primary colour from `EventSelection`.
        assertEquals(EventSelection.primaryColorStateList.defaultColor, binding.favoritesButton.imageTintList!!.defaultColor)

        // One tap both marks all notifications read on the server and navigates. The test checks
        // the dot, the server's unread count for event 92 and the destination.
        binding.notificationsButton.performClick()
        app.idleUntil { binding.unreadIndicator.visibility == View.INVISIBLE }
        // `runBlocking` calls the suspend service from the test thread, reading the server's own
        // count rather than the screen's.
        assertEquals(0, runBlocking { app.service<NotificationService>().getUnreadCount(92) }.count)
        assertEquals(R.id.notificationsFragment, navController.currentDestination!!.id)

        // The programme sheet's view model and callback are registered only now, just before the
        // sheet is shown.
        EventsScreenHost.viewModels[ProgramViewModel::class.java] = {
            ProgramViewModel(RaceRepository(app.service<RaceService>(), app.database.raceDao, app.database.shortcutDao), app.analytics(15))
        }
        EventsScreenHost.injectors += ProgramSelectionCallback::class.java
        // Shown on the explore fragment's parent fragment manager, which belongs to the host
        // activity.
        val programme = ProgramBottomSheetFragment().apply { show(fragment.parentFragmentManager, "programme") }
        // The test ends on this wait: it passes once the sheet has a view and lists at least two
        // races.
        app.idleUntil { programme.view != null && programme.binding.raceRecycler.adapter!!.itemCount >= 2 }
    }

    @Test
    fun sectionsWithNothingToShowAreHidden() {
        // Event 93 is opened without the live-tracking flag.
        val fragment = open(93)
        val binding = fragment.binding
        // Waiting on the three LiveData values, not on the views, ensures the loads have finished.
        // Otherwise a section that starts out GONE would pass too early.
        app.idleUntil {
            fragment.viewModel.featured.value != null && fragment.viewModel.shortcuts.value != null &&
                fragment.viewModel.contactInfo.value != null
        }

        // GONE rather than INVISIBLE is required, so the hidden sections take no space.
        listOf(binding.shortcutsHeader, binding.widgetRecycler, binding.featuredHeader, binding.featuredRecycler,
            binding.discoverMoreHeader, binding.socialCardView).forEach { assertEquals(View.GONE, it.visibility) }
    }
}
