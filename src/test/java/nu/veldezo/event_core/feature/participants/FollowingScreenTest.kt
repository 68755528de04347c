/*
 * Follows a participant through `MainViewModel`'s toggle, then adds `FollowingFragment` to the
 * host and checks its list. One test swipes the row and confirms the dialog; the other reads a
 * running participant's timer. `showFollowing` keeps a fixed order: factory, host, participant
 * fetched into the database, follow toggled and awaited, and only then the fragment. That order
 * makes the screen's first load already contain the followed row. The recycler is measured and
 * laid out by hand so a view holder exists at position 0.
 */
package nu.veldezo.event_core.feature.participants

import android.view.View
import com.mylaps.eventapp.fivekada.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.main.toggleFollowParticipant
import app.participants2.ParticipantViewHolder2
import following.FollowingComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.following.FollowingViewModel
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** The following screen lists a followed participant, and a left swipe, once confirmed, unfollows it. */
class FollowingScreenTest : HostedScreenTest() {

    /** Follows [id] through the activity's follow action, then shows the following screen once it lists the one row. */
    private fun showFollowing(id: Long): Pair<FollowingFragment, FragmentFollowingBinding> {
        // Registered before `startHost`, so the fragment finds its factory.
        EventsScreenHost.viewModels[FollowingViewModel::class.java] = { FollowingViewModel(graph.participants(), graph.analytics(7)) }
        val screen = FollowingFragment()
        val host = graph.startHost(FollowingComponent::class.java)
        // Taken from the host activity's store, so it is the same `MainViewModel` instance any
        // screen of that activity would share.
        val main = ViewModelProvider(host)[MainViewModel::class.java]
        // `retrieveParticipant` stores the participant, which is read back from `participantDao2`;
        // the `!!` fails if nothing was stored.
        val participant = runBlocking { graph.participants().retrieveParticipant(id); graph.database.participantDao2.getParticipant(id)!! }
        main.viewModelScope.launch { main.toggleFollowParticipant(participant) }
        // The toggle runs in the view model's scope, so the test waits until the database shows
        // the follow.
        graph.idleUntil { runBlocking { graph.database.participantDao2.getParticipant(id) }?.is_following == true }

        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = FragmentFollowingBinding.bind(screen.requireView())
        // Waits for the one row and for the refresh spinner to stop, so the list is final before
        // it is laid out.
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 1 && !binding.swipeRefresh.isRefreshing }
        binding.recycler.measure(0, 0)
        // The 1080 by 1920 layout gives the recycler room to create row 0.
        binding.recycler.layout(0, 0, 1080, 1920)
        return screen to binding
    }

    @Test
    fun followedParticipantIsListedAndAConfirmedSwipeUnfollowsIt() {
        val (screen, binding) = showFollowing(BRAM)
        val row = binding.recycler.findViewHolderForAdapterPosition(0) as ParticipantViewHolder2
        assertEquals("Bram Jansen", row.binding.name.text.toString())
        assertFalse(binding.emptyStateView.root.isShown)

        // Calls the fragment's swipe handler directly, with direction LEFT and action state 0,
        // instead of simulating a gesture.
        screen.onSwiped(row, ItemTouchHelper.LEFT, 0)
        // The confirmation's OK row (the dialog's own view) unfollows.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.extra_button).performClick()
        // The list empties first; the empty state view is awaited separately after that.
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 0 }
        graph.idleUntil { binding.emptyStateView.root.visibility == android.view.View.VISIBLE }

        // `!= true` accepts either a stored row that is not followed or no row at all.
        assertTrue(runBlocking { graph.database.participantDao2.getParticipant(BRAM) }?.is_following != true)
    }

    @Test
    fun aRunningParticipantsRowShowsTheTimeSinceTheStart() {
        val (_, binding) = showFollowing(EVA)
        val row = binding.recycler.findViewHolderForAdapterPosition(0) as ParticipantViewHolder2
        // The running row's timer ticks each second from the first frame on.
        graph.idleUntil { row.binding.time.text.isNotEmpty() }

        // Requires at least two digits, a colon and two digits, so both "05:12" and "123:04"
        // match.
        assertTrue(row.binding.time.text.matches(Regex("\\d{2,}:\\d{2}")))
    }

    private companion object {
        /**
         * Participant ids from the server's data: one running, one followed and then unfollowed in
         * the swipe test.
         */
        const val EVA = 920005L
        const val BRAM = 920002L
    }
}
