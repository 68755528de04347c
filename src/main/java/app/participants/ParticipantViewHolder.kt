/*
 * RecyclerView holder that shows a participant's progress: a status footer, the progress view's
 * percent, a title line chosen by state and the formatted duration. Its handler is on the main
 * looper, so runnables posted to it can touch the views. recycle clears the image load and its
 * drawable.
 */
package app.participants

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileStateBinding
import app.dialog.Recyclable
import app.event.EventSelection
import app.navigation.setItemClickListenerOnHolder
import coil.clear
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState

class ParticipantViewHolder(
    val binding: ProfileStateBinding,
    listener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    /**
     * ParticipantRefresher posts itself here to rebind the participant every second.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        setItemClickListenerOnHolder(listener)
        binding.progress.finishedStrokeColor =
            EventSelection.getSecondaryColor()
    }

    override fun recycle() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }

    fun bindParticipant(participant: Participant) {
        participant.progressAt().apply {
            binding.footerText.text = statusText(binding.root.context)
            binding.progress.setProgress(percent())
            // Inside apply, this.participant belongs to the progress object, not the parameter.
            // BEFORE, DISQUALIFIED, DID_NOT_START and DID_NOT_FINISH clear the title; DURING shows
            // the expected finish time and AFTER or FINISHED the actual one.
            binding.titleText.text = when (this.participant.state) {
                ParticipantState.BEFORE,
                ParticipantState.DISQUALIFIED,
                ParticipantState.DID_NOT_START,
                ParticipantState.DID_NOT_FINISH -> ""
                ParticipantState.DURING -> itemView.context.getString(
                    R.string.tracking_participant_expected_finish_time,
                    getFinishTimeText()
                )
                ParticipantState.AFTER,
                ParticipantState.FINISHED -> itemView.context.getString(
                    R.string.tracking_participant_finish_time,
                    getFinishTimeText()
                )
            }
        }

        (binding.rootContainer as TextView).text = participant.formattedDuration
    }
}
