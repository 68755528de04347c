/*
 * Opens the ranking screens in the hosted test activity. Each test registers a factory in
 * EventsScreenHost.viewModels before show, so the fragment gets a view model built on this graph's
 * repositories, and then works the screen through its bindings. graph.idleUntil runs the main
 * looper until a check holds, which lets the loading and the debounce finish. The last test builds
 * a FilterAdapter and its date row directly, without a screen.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.RankingService
import app.participant.ParticipantViewHolder
import app.preferences.AppPreferences
import app.ranking.RankingListFragmentInjector
import app.ranking.SearchRankingFragmentInjector
import app.ranking.filter.FilterAdapter
import app.ranking.filter.FilterValueSetter
import app.ranking.filter.RankingFilterInjector
import app.repository.RankingRepository
import com.mylaps.eventapp.fivekada.R
import filter.DateFilterViewHolder
import filter.DateSetListener
import java.time.Duration
import java.util.Calendar
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.races
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Through their screens: the ranking list of the event's first race, the ranking search and the filter's reset. */
class RankingScreensTest : HostedScreenTest() {

    // RankingRepository as the view model component's createRankingRepository builds it.
    private fun rankings() = RankingRepository(graph.service<RankingService>(), graph.database.favouriteEventsCacheDao,
        graph.database.rankingCacheDao, graph.database.rankingFilterDao, graph.database.participantDao2)

    /**
     * Returns the same fragment that was passed in, so the caller can reach its binding and view
     * model once startHost has attached it.
     */
    private fun <T : Fragment> show(screen: T, injector: Class<*>): T {
        graph.startHost(injector, screen = screen)
        return screen
    }

    /** The names the list's participant rows show, once laid out on a phone's screen. */
    private fun RecyclerView.names(): List<String> {
        // The fixed 1080×1920 layout makes the list create its row holders. Rows without a holder,
        // and rows that are not participant rows, such as the next-page row, are dropped by
        // mapNotNull.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until adapter!!.itemCount).mapNotNull {
            (findViewHolderForAdapterPosition(it) as? ParticipantViewHolder)?.binding?.name?.text?.toString()
        }
    }

    @Test
    fun rankingOfTheFirstRaceShowsItsRowsAndTheNextPageAtTheListEnd() {
        // The factory must be in place before show, because the fragment gets its view model when
        // it is created.
        EventsScreenHost.viewModels[RankingViewModel::class.java] = {
            RankingViewModel(graph.races(), rankings(), graph.analytics(17))
        }
        val binding = show(RankingListFragment(), RankingListFragmentInjector::class.java).binding

        // Five rows and the next-page row, whose binding, once the list is laid out, asks for the other three.
        graph.idleUntil { binding.resultsRecycler.names().size == 8 }

        assertEquals("5K", binding.headerTitle.text.toString())
        // The ranking selector holds three rankings, the ones RankingJobsTest names Overall, Women
        // and Men.
        assertEquals(3, binding.rankingRecycler.adapter!!.itemCount)
        // Row names are "first last", so substringBefore(' ') keeps the first name.
        assertEquals(listOf("Anna", "Bram", "Chloe", "Daan", "Eva", "Finn", "Sara", "Tom"),
            binding.resultsRecycler.names().map { it.substringBefore(' ') }.sorted())
        assertEquals(92101L, AppPreferences.defaultPreferences.getLong("last_viewed_ranking", -1))
    }

    @Test
    fun searchShowsMatchesOfThreeCharactersOrMoreAndATapOpensTheParticipant() {
        EventsScreenHost.viewModels[SearchRankingViewModel::class.java] = { SearchRankingViewModel(rankings(), graph.races()) }
        // These ids match the raceId and filterId that RankingJobsTest sets on the search view
        // model by hand.
        val screen = SearchRankingFragment().apply { arguments = bundleOf("raceId" to 921L, "rankingId" to 92101L) }
        show(screen, SearchRankingFragmentInjector::class.java)
        // The recording controller keeps the destination and arguments of each navigate, so the
        // row tap can be checked without opening the sheet.
        val nav = recordingNavController(graph.context, screen.requireView())
        val binding = screen.binding
        // The screen opens on the whole ranking, page by page as the list is laid out.
        graph.idleUntil { binding.recycler.names().size == 8 }

        // Two characters are not searched, however long one waits.
        binding.searchBar.setText("ja")
        // That is ten idles of 100 ms each, which is well past the 500 ms wait, so a search for
        // "ja" would have run by now. The count staying at 8 shows it did not.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(8, binding.recycler.adapter!!.itemCount)
        binding.searchBar.setText("jans")
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 1 }
        assertEquals(listOf("Bram Jansen"), binding.recycler.names())
        binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(R.id.participantDetailBottomSheetFragment, nav.currentDestination!!.id)
        // This is the id of Bram Jansen, the only match.
        assertEquals(920002L, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))

        // Followed on the participant's sheet: the row's participant is the followed one.
        val main = ViewModelProvider(screen.requireActivity())[MainViewModel::class.java]
        // The empty callback ignores the result. The check reads the follow state that the
        // search's own list shows.
        main.toggleFollow(graph.context, screen.viewModel.participants.value!!.single()) {}
        graph.idleUntil { screen.viewModel.participants.value!!.single().isFollowing }
        // Back leaves no keyboard open.
        val keyboard = graph.context.getSystemService(InputMethodManager::class.java)
        // The keyboard is opened first, so the assertion shows that back closed it.
        keyboard.showSoftInput(binding.searchBar, 0)
        binding.back.performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun filterResetShowsOnlyWithChosenValuesAndAsksBeforeClearingThem() {
        EventsScreenHost.viewModels[RankingFilterViewModel::class.java] = { RankingFilterViewModel(rankings(), graph.analytics(18)) }
        val screen = show(RankingFilterFragment().apply { arguments = bundleOf("rankingId" to 92101L) },
            RankingFilterInjector::class.java)
        val reset = screen.requireView().findViewById<View>(R.id.reset)
        graph.idleUntil { screen.viewModel.results.value != null }
        // With no values chosen yet, the reset is invisible, not gone.
        assertEquals(View.INVISIBLE, reset.visibility)

        // A gender picked in its row.
        FilterValueSetter(screen)("gender", "female")
        assertEquals(View.VISIBLE, reset.visibility)
        assertEquals("Show results", screen.requireView().findViewById<TextView>(R.id.buttonConfirm).text.toString())
        // The tap only opens a confirming dialog, so the values stay until the dialog's extra
        // button is pressed.
        reset.performClick()
        assertEquals(mapOf("gender" to "female"), screen.viewModel.results.value)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.extra_button).performClick()
        assertEquals(emptyMap<String, String>(), screen.viewModel.results.value)
        // After the clear, the reset hides again, because no value is chosen.
        assertEquals(View.INVISIBLE, reset.visibility)
    }

    @Test
    fun aPickedDateShowsThatDayWhenItsFilterRowIsBoundAgain() {
        val option = FilterOption(attribute = "date", title = "Date", filterType = FilterType.DATE_PICKER)
        // The adapter is lateinit because its own value callback writes into adapter.values, which
        // the rebind then reads the date from.
        lateinit var adapter: FilterAdapter
        adapter = FilterAdapter({ key, value -> adapter.values[key] = value }, { _, _, _ -> })
        adapter.options += option
        // The view type is the filter type's ordinal, so the cast to DateFilterViewHolder holds
        // only for DATE_PICKER.
        val row = adapter.onCreateViewHolder(FrameLayout(graph.context), FilterType.DATE_PICKER.ordinal) as DateFilterViewHolder

        // Calendar months count from zero, so JUNE is shown as month 6, giving "6/13/26".
        DateSetListener(row, option).onDateSet(null, 2026, Calendar.JUNE, 13)
        adapter.onBindViewHolder(row, 0)

        // startsWith is used because the bound text may carry more after the date itself.
        assertTrue(row.binding.input.text.toString().startsWith("6/13/26"))
    }
}
