/*
 * Checks two rules under Robolectric: which navigation action `toNavDirections` picks for each
 * `ListShortcut` type, and what status text `RaceTimelineAdapter` binds for a race in the BEFORE,
 * DURING and AFTER states. The shortcut test needs only the resource ids. The programme test first
 * sets `EventSelection.context` and a themed context. It then binds three rows straight through
 * the adapter and drains the main looper before reading their texts.
 */
package nu.veldezo.event_core.feature.explore

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.event.EventSelection
import app.program.ui.RaceTimelineAdapter
import app.program.ui.RaceViewHolder
import app.shortcut.toNavDirections
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the explore page and the sheets rest on: where a shortcut of each type leads, and what a
 * programme row shows for a race before, during and after its start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreRulesTest {

    /**
     * Every shortcut has id 7 and the same title, so only the type differs between cases. The
     * argument check on the custom action relies on that 7.
     */
    private fun shortcut(type: String) = ListShortcut(id = 7, type = type, title = "Title")

    @Test
    fun shortcutTypesLeadToTheirSheets() {
        // The `!!` makes the test fail at once if a custom shortcut yields no direction.
        val custom = shortcut("custom").toNavDirections()!!

        assertEquals(R.id.action_global_shortcutDetailBottomSheetFragment, custom.actionId)
        // Only the custom action is checked for an argument: the shortcut id is passed as a Long
        // under the key "id".
        assertEquals(7L, custom.arguments.getLong("id"))
        assertEquals(R.id.action_global_programBottomSheetFragment, shortcut("program").toNavDirections()!!.actionId)
        assertEquals(R.id.action_global_contactBottomSheetFragment, shortcut("contact").toNavDirections()!!.actionId)
        assertEquals(R.id.action_global_selfie, shortcut("selfie").toNavDirections()!!.actionId)
        // For the "url" type `toNavDirections` returns null, so that type has no navigation action
        // here.
        assertNull(shortcut("url").toNavDirections())
    }

    @Test
    fun programmeRowsCountDownOnlyBeforeTheStart() {
        // Set before any row exists, so whatever binding reads from `EventSelection` sees the
        // Robolectric application.
        EventSelection.context = RuntimeEnvironment.getApplication()
        // Inflating under `AppTheme` lets the row layouts resolve their theme attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The start is 2 days, 3 hours and 30 minutes ahead. Only milliseconds pass before
        // binding, so the countdown still begins with "2d 3h", which the prefix check relies on.
        val start = ZonedDateTime.now().plus(Duration.ofDays(2).plusHours(3).plusMinutes(30))
        // All three races share one start time and differ in state, so any difference in status
        // text comes from `RaceState` alone.
        val races = listOf(
            Race(1, "10K", start, 10000.0, RaceState.BEFORE, Sport.values().first()),
            Race(2, "5K", start, 5000.0, RaceState.DURING, Sport.values().first()),
            Race(3, "Kids run", start, 1000.0, RaceState.AFTER, Sport.values().first()),
        )
        // The row click callback is empty because no row is clicked.
        val adapter = RaceTimelineAdapter {}
        adapter.submitRaces(races)
        val parent = FrameLayout(context)
        // One holder per position is created and bound by hand with view type 0, instead of laying
        // out a RecyclerView.
        val rows = (0..2).map { position ->
            (adapter.onCreateViewHolder(parent, 0) as RaceViewHolder).also { adapter.onBindViewHolder(it, position) }
        }
        // Runs any work the binding posted to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The actual text is passed as the assertion message, so a failure shows what the row
        // said.
        assertTrue(rows[0].binding.status.text.toString(), rows[0].binding.status.text.startsWith("2d 3h"))
        assertEquals("Running now", rows[1].binding.status.text.toString())
        assertEquals("Finished", rows[2].binding.status.text.toString())
        // The last, finished row hides its divider; the check accepts either INVISIBLE or GONE.
        assertTrue(rows[2].binding.divider.visibility != android.view.View.VISIBLE)
    }
}
