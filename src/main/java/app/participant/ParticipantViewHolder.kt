/*
 * Shows one participant row: bind fills position, status, progress ring and elapsed time from the
 * participant and the overall race state, and a main-looper handler lets a BindRunnable call bind
 * again every second. clearImage cancels any Coil load on the image and drops its drawable.
 */
package app.participant

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantItemBinding
import app.dialog.Recyclable
import coil.clear
import app.navigation.setItemClickListenerOnHolder
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState

class ParticipantViewHolder(
    val binding: ParticipantItemBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), Recyclable {
    /**
     * Main-thread handler that BindRunnable reposts itself on; its callbacks must be removed to
     * stop the loop.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        // Rootview click listener
        setItemClickListenerOnHolder(onItemClick)

        // Load correct color
        binding.progress.finishedStrokeColor = EventColors.getSecondaryColor()
    }

    fun bind(participant: Participant, raceState: RaceState?) {
        // Progress is measured from ranking_start, falling back to start when that is null.
        val progress = participant.progressAt(start = participant.ranking_start ?: participant.start)

        // Position
        binding.position.text = if (raceState == RaceState.BEFORE) participant.startNumber ?: "" else participant.positionText
        binding.status.text = progress.statusText(binding.rootView.context)
        binding.progress.progress = progress.percent()

        // Elapsed time, depending on the participant's own race state
        binding.time.text = when (participant.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.AFTER -> when (participant.state) {
                ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> ""
                else -> participant.formattedDuration
            }
            RaceState.DURING -> participant.formattedDuration
        }
    }

    override fun clearImage() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
