package nu.veldezo.event_core.feature.participants

import android.animation.ValueAnimator
import android.os.Looper
import androidx.core.os.bundleOf
import ixlavia.IxlaViaInjector
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The race-finish dialog of a finished participant, shown in a host activity against the stand-in server. */
class RaceFinishScreenTest : HostedScreenTest() {

    @Test
    fun finishedParticipantsDialogShowsTheFinishTimeAndRace() {
        // ViewModelComponent's provider of IxlaViaViewModel: the participant repository and analytics 16.
        val repository = graph.participants()
        runBlocking { repository.retrieveParticipant(FINISHED) }
        EventsScreenHost.viewModels[IxlaViaViewModel::class.java] = { IxlaViaViewModel(repository, graph.analytics(16)) }
        val host = graph.startHost(IxlaViaInjector::class.java, main = false)
        // The confetti emits for ever; with animations scaled to nothing it ends on its first frame.
        ValueAnimator.setDurationScale(0f)

        val dialog = IxlaViaDialogFragment().apply { arguments = bundleOf("participantId" to FINISHED) }
        dialog.show(host.supportFragmentManager, "race_finish")
        // Only what is due now runs: the confetti keeps emitting on every frame, so the clock stays put.
        showUntil { dialog.view != null && dialog.binding.finishTime.text.isNotEmpty() }

        assertTrue(dialog.binding.finishTime.text.endsWith("24:40"))
        assertEquals("5K", dialog.binding.raceName.text.toString())
        assertTrue(dialog.binding.description.text.contains("5K"))
    }

    private fun showUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        const val FINISHED = 920001L
    }
}
