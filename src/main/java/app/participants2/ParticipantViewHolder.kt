/*
 * Holds one participant row and tints it with the selected event's colors. It forwards clicks by
 * position and turns the participant's progress into the bar value. ProgressUpdater reposts onto
 * its main-looper handler, and recycle clears the row image so a reused row shows no stale
 * picture.
 */
package app.participants2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemParticipantGlobalBinding as MultiStateItemBinding
import app.dialog.Recyclable
import app.event.EventSelection
import coil.clear
import app.navigation.setItemClickListenerOnHolder
import nu.veldezo.event_core.data.model.Participant

class ParticipantViewHolder(
    val binding: MultiStateItemBinding,
    listener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    val handler = Handler(Looper.getMainLooper())

    init {
        setItemClickListenerOnHolder(listener)

        // Set the correct colors
        binding.secondaryParticipantFrame.backgroundTintList = EventSelection.primaryColorStateList
        binding.participantProgress.setFinishedStrokeColor(EventSelection.secondaryColor)
    }

    override fun clearImage() = recycle()

    override fun recycle() {
        with(binding.image) {
            clear()
            setImageDrawable(null)
        }
    }

    fun updateProgress(participant: Participant) {
        val progress = participant.progressAt()
        // Scales the fraction to the bar's max: 0.25 of a max of 100 gives 25, and toInt truncates
        // any remainder.
        binding.participantProgress.progress = (progress.progressFraction() * binding.participantProgress.max).toInt()
    }
}
