/*
 * Binds TimelineAdapter's header components into real view holders under Robolectric, then
 * inspects the bound views and the main looper's queue. bind adds one item, creates a holder for
 * its view type, binds it at position 0 and idles the main looper, so any work posted during
 * binding has run. The countdown test checks the shown fields and whether a next tick is queued.
 * The statistics test checks the constraint flow's referenced ids before and after rebinding the
 * same holder.
 */
package app.timeline2

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import app.sytetor.CountdownViewHolder
import app.sytetor.EmptyViewHolder
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The timeline header as its adapter binds the server's components: the countdown and the
 * statistics rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineHeaderAdapterTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bind(item: TimelineHeaderComponent): Any {
        val adapter = TimelineAdapter {}
        adapter.items.add(item)
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return holder
    }

    @Test
    fun `the countdown ticks down to the date and stops once it has passed`() {
        // A date one day, two hours and thirty seconds ahead must show 1 day and 2 hours. The
        // extra thirty seconds keep the hours at 2 while the test runs.
        val ahead = bind(
            TimelineHeaderComponent.Counter("Start", ZonedDateTime.now().plusDays(1).plusHours(2).plusSeconds(30))
        ) as CountdownViewHolder
        assertEquals("Start", ahead.binding.title.text.toString())
        assertEquals("1", ahead.binding.days.text.toString())
        assertEquals("2", ahead.binding.hours.text.toString())
        // A non-zero next task time means the holder has queued its next tick. stopTimer cancels
        // it, so the ZERO check below sees only the second holder's scheduling.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
        ahead.stopTimer()

        val passed = bind(TimelineHeaderComponent.Counter("Start", ZonedDateTime.now().minusHours(3))) as CountdownViewHolder
        val shown = listOf(passed.binding.days, passed.binding.hours, passed.binding.minutes, passed.binding.seconds)
        assertEquals(listOf("0", "0", "0", "0"), shown.map { it.text.toString() })
        // For a date three hours in the past, every field shows 0 and nothing is queued, so the
        // countdown does not keep ticking.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun `statistics put dividers within rows of three and a rebind replaces the old values`() {
        val adapter = TimelineAdapter {}
        adapter.items.add(TimelineHeaderComponent.Statistics("Today", (1L..5L).map { TimelineHeaderComponent.Value(it, "v$it") }))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as EmptyViewHolder
        adapter.onBindViewHolder(holder, 0)
        // Five values and dividers after the first, second and fourth.
        assertEquals(8, holder.binding.valueFlow.referencedIds.size)

        adapter.items[0] = TimelineHeaderComponent.Statistics(null, listOf(TimelineHeaderComponent.Value(7, "km")))
        adapter.onBindViewHolder(holder, 0)
        // After the rebind, only the single new value is referenced. The five old values and three
        // dividers are removed, not kept beside it.
        assertEquals(1, holder.binding.valueFlow.referencedIds.size)
        // The flow itself and the one value
        assertEquals(2, holder.binding.valueContainer.childCount)
    }
}
