/*
 * Drives the timeline screen end to end under Robolectric. The test registers factories for the
 * timeline, main and participant-detail view models, plus the injectors, in EventsScreenHost's
 * shared maps. It then builds the host activity and a NavHostFragment on the main graph, whose
 * start destination is a TimelineFragment. Every repository is built over the one AppGraph, which
 * holds the StubServer, the database and the context, so follows stored in the test are the ones
 * the view models read. The test waits for the first page, checks its rows, taps buttons inside
 * rows and scrolls to the end to load the second page.
 */
package nu.veldezo.event_core.feature.timeline

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.PushTokenService
import app.api.RaceService
import app.api.RankingService
import app.api.SettingsService
import app.api.TimelineService
import app.config2.EventConfig
import app.event.EventSelection
import app.preferences.AppPreferences
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import app.participant.detail.ParticipantDetailAfterInjector
import app.participant.detail.ParticipantDetailBeforeInjector
import app.participant.detail.ParticipantDetailBottomSheetInjector
import app.participant.detail.ParticipantDetailDuringInjector
import app.timeline.TimelineListener
import app.timeline.UpdatesAdapter
import app.timeline2.TimelineAdapter
import app.viewholders.SponsorListViewHolder
import com.mylaps.eventapp.fivekada.R
import globalcache.FeatureFlagStore
import globalcache.GlobalCacheHelper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The timeline screen as the app's navigation graph starts it: its start destination in a NavHostFragment, the
 * fragment injected and its view models made the way ApplicationComponent's fragment and view-model components do
 * (the events area's test host hands out the same objects), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class TimelineScreenTest {

    private val server = StubServer.start(port = 0)
    /**
     * AppGraph is handed the started server and supplies the services, DAOs, Moshi and context
     * that every repository below is built from.
     */
    private val app = AppGraph(server)

    /**
     * EventsScreenHost's registrations and FeatureFlagStore's features are shared state that would
     * carry into the next test in the process, so both are cleared before the graph is closed.
     */
    @After
    fun tearDown() {
        EventsScreenHost.reset()
        FeatureFlagStore.enabledFeatures.clear()
        app.close()
    }

    /**
     * Each call makes a new repository over the same service and DAOs, so data stored through one
     * instance is visible through another.
     */
    private fun events() = EventRepository(app.service<EventService>(), app.database.raceDao2, app.database.rankingFilterDao2,
        app.database.favouriteEventsDao, app.moshi)

    private fun participants() = ParticipantsRepository(app.service<ParticipantService>(), app.database.participantDao2,
        app.database.livePassingDao)

    private fun notifications() = NotificationsRepository(app.service<NotificationService>(), app.database.poiCacheDao)

    private fun profiles() = ProfileRepository(app.service<ProfileService>(), app.database.profileDao, app.database.participantDao2,
        app.database.eventDao)

    private fun timelines() = TimelineRepository(app.database.rankingsCacheDao, app.service<TimelineService>())

    /**
     * Arguments are passed in the order ApplicationComponent uses. profiles(), participants() and
     * notifications() are called more than once, giving separate instances over the same database.
     */
    private fun mainViewModel() = MainViewModel(
        PushTokenRepository(app.service<PushTokenService>(), EventConfig()), profiles(), participants(), events(),
        GlobalCacheHelper(profiles(), timelines(), RaceRepository(app.service<RaceService>(), app.database.raceDao, app.database.shortcutDao),
            participants(),
            RankingRepository(app.service<RankingService>(), app.database.favouriteEventsCacheDao, app.database.rankingCacheDao,
                app.database.rankingFilterDao, app.database.participantDao2),
            notifications(), ContactRepository(app.service<ContactService>(), app.database.contactInfoDao)),
        notifications(), SettingsRepository(app.service<SettingsService>(), app.database.eventDao), app.analytics(8),
    )

    // The view-model component's map entry, as ApplicationComponent writes it.
    private fun timelineViewModel() = TimelineViewModel(EventConfig(), events(), timelines(), participants(), notifications(),
        profiles(), app.analytics(26))

    /**
     * Each later step relies on the state the earlier ones leave: the first page, the carousel,
     * the header rows, a row's title, the follow state, the sponsor link, the live button, and
     * last the second page.
     */
    @Test
    fun timelineListsSeveralKindsOfUpdateAndLoadsTheSecondPageAtTheEnd() {
        // The graph's context is cast to Application here, so the cast fails if the context is not
        // one; this is set before the screen is built.
        EventSelection.context = app.context as Application
        // The event's welcome was shown on an earlier visit.
        AppPreferences.welcomeShown = listOf(92L)
        // LIVE_TRACKING is what the later checks need for the following carousel and the started
        // row's live button. tearDown clears it again.
        FeatureFlagStore.enabledFeatures += Feature.LIVE_TRACKING
        // Followed participants add their start and finish to the event's articles and sponsors.
        runBlocking {
            // The five follows are stored inside runBlocking before any view model loads, so they
            // show up as five of the carousel's seven items.
            listOf(920001L, 920002L, 920003L, 920004L, 920005L).forEach { participants().followParticipant(it, "") }
        }

        // Factories are keyed by view-model class. MainViewModel goes in the activity-level map,
        // and the timeline's model goes in the fragment-level one.
        EventsScreenHost.viewModels[TimelineViewModel::class.java] = { timelineViewModel() }
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { mainViewModel() }
        EventsScreenHost.injectors += TimelineListener::class.java
        // The participant's sheet, as the started row's live button opens it.
        EventsScreenHost.viewModels[ParticipantDetailViewModel::class.java] =
            { ParticipantDetailViewModel(profiles(), participants(), app.analytics(10)) }
        // These injectors serve the participant sheet that the live button opens later in the
        // test.
        EventsScreenHost.injectors += listOf(ParticipantDetailBottomSheetInjector::class.java,
            ParticipantDetailBeforeInjector::class.java, ParticipantDetailDuringInjector::class.java,
            ParticipantDetailAfterInjector::class.java)
        // This hook gives a TimelineFragment an EventConfig as its featureHelper. Any other
        // fragment fails the safe cast and is left as it is.
        EventsScreenHost.inject = { (it as? TimelineFragment)?.featureHelper = EventConfig() }
        // setup() takes the activity through create, start and resume, so the transaction below
        // commits on a running activity.
        val activity = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.main_nav_graph)
        // commitNow runs at once, so the NavHostFragment has inflated the graph and created its
        // start destination before the next line reads it. Making the host primary also routes
        // back presses to it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // This cast holds only while the graph's start destination is the timeline.
        val fragment = host.childFragmentManager.primaryNavigationFragment as TimelineFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as UpdatesAdapter

        // The feed mixes headers, shortcut lists and ListUpdate rows. This keeps only the updates,
        // and it reads the adapter again on each call, so it also sees later pages.
        val updates = { adapter.items.filterIsInstance<ListUpdate>() }
        // Both conditions are needed: items alone could appear before loading ends, and the wait
        // is for a complete first page.
        app.idleUntil { adapter.items.isNotEmpty() && fragment.timelineViewModel.loading.value == false }
        // The first page holds ten updates, and the paging step later detects the second page by
        // the count rising above ten.
        assertEquals(10, updates().size)
        assertTrue(updates().any { it is ListUpdate.ParticipantStarted } && updates().any { it is ListUpdate.ParticipantFinished })
        // The following carousel (live tracking is on): the placeholder of the missing profile, the five followed
        // participants, the add row.
        app.idleUntil { fragment.eventAdapter!!.itemCount == 7 }
        // Of the seven items, only the no_profile placeholder and the add row are Strings.
        // Filtering on String therefore leaves exactly these two, in order.
        assertEquals(listOf("no_profile", "add"), fragment.eventAdapter!!.items.filterIsInstance<String>())
        // The event's shortcuts head the feed under their "see all" header; the partners' carousel has its own header.
        assertEquals(UpdateHeaderType.INFO, adapter.items[0])
        // Index 0 is the INFO header, and index 1 is the list of four shortcuts under it.
        assertEquals(4, (adapter.items[1] as List<*>).size)
        val partners = adapter.items.indexOfFirst { it is ListUpdate.Partners }
        // The PARTNERS header sits directly before the partners carousel, hence partners - 1.
        assertEquals(UpdateHeaderType.PARTNERS, adapter.items[partners - 1])
        // The event's header rows (the countdown and the button) and its statistics head the screen.
        assertEquals(3, (fragment.requireView().findViewById<RecyclerView>(R.id.headerRecycler).adapter as TimelineAdapter).itemCount)
        // The first update's row shows its title.
        recycler.measure(0, 0)
        // The explicit measure and layout bind view holders for rows inside the 1080 by 1920 area.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // would then throw.
        recycler.layout(0, 0, 1080, 1920)
        val position = adapter.items.indexOfFirst { it is ListUpdate }
        val first = adapter.items[position]
        val title = recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        // Only the four ListUpdate kinds with a title are compared with their model's title. Any
        // other kind compares the shown text with itself.
        assertEquals(when (first) {
            is ListUpdate.General -> first.title
            is ListUpdate.Featured -> first.title
            is ListUpdate.ParticipantStarted -> first.title
            is ListUpdate.ParticipantFinished -> first.title
            else -> title
        }, title)
        // The finished row's state button shows its (followed) participant's follow state, loaded.
        val finished = adapter.items.indexOfFirst { it is ListUpdate.ParticipantFinished }
        // The model already marks this participant as followed, so the button below must show the
        // followed icon with its progress spinner hidden.
        assertTrue((adapter.items[finished] as ListUpdate.ParticipantFinished).participant.isFollowing)
        // Scrolling and then laying out again binds the finished row even when it starts below the
        // first screen.
        recycler.scrollToPosition(finished)
        recycler.layout(0, 0, 1080, 1920)
        val state = recycler.findViewHolderForAdapterPosition(finished)!!.itemView.findViewById<View>(R.id.follow_button)
        assertTrue(state.isVisible && !state.findViewById<View>(R.id.progress).isVisible)
        // createdFromResId reports which drawable resource the image was set from, here
        // ic_favourite.
        assertEquals(R.drawable.ic_favourite, shadowOf(state.findViewById<ImageView>(R.id.image).drawable).createdFromResId)

        // A sponsor's logo in the sponsors' row opens the sponsor's website.
        val sponsors = adapter.items.indexOfFirst { it is ListUpdate.Sponsors }
        recycler.scrollToPosition(sponsors)
        recycler.layout(0, 0, 1080, 1920)
        // The sponsors row holds its own RecyclerView. It needs its own measure and layout, 400
        // pixels high, before its logos get view holders.
        val sponsorRow = recycler.findViewHolderForAdapterPosition(sponsors) as SponsorListViewHolder
        sponsorRow.binding.recycler.measure(0, 0)
        sponsorRow.binding.recycler.layout(0, 0, 1080, 400)
        // The logo's click starts an activity, which Robolectric records instead of launching.
        sponsorRow.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity takes the next recorded start from the application's shadow, so the
        // sponsor's ACTION_VIEW intent must be that one.
        val opened = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/quay-water", opened.dataString)

        // A started participant's live button (live tracking is on) opens the participant.
        val started = adapter.items.indexOfFirst { it is ListUpdate.ParticipantStarted }
        recycler.scrollToPosition(started)
        recycler.layout(0, 0, 1080, 1920)
        // The live button is looked up inside the bound started row and must be visible with live
        // tracking on.
        val live = recycler.findViewHolderForAdapterPosition(started)!!.itemView.findViewById<View>(R.id.button)
        assertTrue(live.isVisible)
        live.performClick()
        // The navigation happens during the click, so the destination and the participantId
        // argument are checked right away. popBackStack returns to the timeline for the paging
        // step.
        assertEquals(R.id.participantDetailBottomSheetFragment, host.navController.currentDestination!!.id)
        val update = adapter.items[started] as ListUpdate.ParticipantStarted
        assertEquals(update.participant.id, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        host.navController.popBackStack()

        // Scrolling to the last row asks for the page behind the next link.
        val total = fragment.timelineViewModel.pagination!!.total
        // Laying out with the last position in view makes the list reach its end, which starts
        // loading the next page. idleUntil then waits for more than ten updates.
        recycler.scrollToPosition(adapter.itemCount - 1)
        recycler.layout(0, 0, 1080, 1920)
        app.idleUntil { updates().size > 10 }
        assertEquals(total, updates().size)
        assertTrue(updates().any { it is ListUpdate.General } && updates().any { it is ListUpdate.Featured })
    }
}
