package nu.veldezo.event_core.feature.timeline

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.ShortcutListViewHolder
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.StartedAppTest

/**
 * The timeline's buttons as the started app joins them: its header button, the notifications button with its
 * unread dot, favourites, the feed's "see all" header, a shortcut and the event switch, each tapped on the Harbour
 * Run's timeline after its welcome.
 */
class TimelineButtonsTest : StartedAppTest() {

    /**
     * Taps the view, waits for the screen it opens (which may show its own first-visit intro on top), checks it and
     * goes back to the timeline.
     */
    private fun MainActivity.tapOpens(destination: Int, view: () -> View) {
        view().performClick()
        settle()
        assertEquals(destination, navController.getBackStackEntry(destination).destination.id)
        navController.popBackStack(R.id.timeline, false)
        settle()
        assertEquals(R.id.timeline, navController.currentDestination?.id)
    }

    @Test
    fun theTimelinesButtonsOpenTheirScreens() {
        val main = start { putExtra("event_id", "92") }
        // The first visit opens the event's welcome overlay; its button goes on to the timeline.
        assertEquals(R.id.imageOverlayFragment, main.navController.currentDestination?.id)
        assertEquals("Welcome to the Harbour Run", main.findViewById<TextView>(R.id.title).text.toString())
        main.closeWelcome()
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)

        // The header's button is the logger: the live tracking map, where the own GPS tracking is started.
        main.tapOpens(R.id.tracking) {
            main.findViewById<RecyclerView>(R.id.headerRecycler).findViewHolderForAdapterPosition(1)!!.itemView
        }
        // The event has unread notifications: the dot shows, and the button opens the notifications.
        assertTrue(main.findViewById<View>(R.id.unreadIndicator).isVisible)
        main.tapOpens(R.id.notificationsFragment) { main.findViewById(R.id.notifications) }
        main.tapOpens(R.id.favoritesFragment) { main.findViewById(R.id.favorites) }
        // The shortcuts' "see all" header heads the feed and opens the list of shortcuts.
        main.tapOpens(R.id.shortcutListFragment) {
            main.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
        }
        // A custom shortcut in the row under it opens its sheet, filled once the shortcut's fetch lands.
        val row = main.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(1) as ShortcutListViewHolder
        (row.itemView.findViewById<RecyclerView>(R.id.recycler)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val sheet = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        assertEquals("Practical information", (sheet as ShortcutDetailBottomSheetFragment).binding.title.text.toString())
        main.navController.popBackStack(R.id.timeline, false)
        settle()

        // With several events the switch button shows and leads to the events list.
        val timeline = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TimelineFragment>().single()
        assertTrue(main.findViewById<View>(R.id.switchEvent).isVisible)
        main.findViewById<View>(R.id.switchEvent).performClick()
        settle()
        assertEquals(R.id.eventsListFragment, main.navController.currentDestination?.id)

        // Back on the timeline without switching, it refreshes again, as on each start.
        val loading = mutableListOf<Boolean>()
        timeline.timelineViewModel.loading.observeForever { loading += it }
        main.navController.popBackStack(R.id.timeline, false)
        (1..10).firstOrNull { settle(); true in loading && loading.last() == false } // longer on a busy machine
        assertTrue(true in loading)
        assertEquals(false, loading.last())
    }
}
