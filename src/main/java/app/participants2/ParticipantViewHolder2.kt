/*
 * A participant row's view holder. At construction it wires the row click and tints the background
 * and progress ring with the event's colours. updateTimeText redraws the status, the progress bar
 * and the time from the participant's current progress. The adapter calls updateTimeText on bind,
 * and repeatedly through this holder's main-looper handler while the participant is racing. The
 * adapter also clears that handler when the row is rebound or recycled.
 */
package app.participants2

import android.os.Handler
import android.os.Looper
import app.binding.ItemParticipantBinding
import app.dialog.BaseViewHolder
import app.dialog.Recyclable
import app.event.EventSelection
import app.navigation.ViewUtils
import coil.clear
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState

class ParticipantViewHolder2(val binding: ItemParticipantBinding, onItemClick: (Int) -> Unit) :
    BaseViewHolder(binding),
    Recyclable {
    override val foregroundView
        get() = binding.foreground
    val handler = Handler(Looper.getMainLooper())

    init {
        ViewUtils.setItemClickListenerOnHolder(this, onItemClick)

        binding.background.setBackgroundTintList(EventSelection.primaryColorStateList)
        binding.progress.setFinishedStrokeColor(EventSelection.secondaryColor)
    }

    fun updateTimeText(item: Participant) {
        val progress = item.progressAt()

        binding.status.text = progress.statusText(binding.root.context)
        // The fraction is scaled to the bar's max and truncated: a fraction of 0.257 with a max of
        // 100 gives 25.
        binding.progress.progress = (progress.progressFraction * binding.progress.max).toInt()
        binding.time.text = when (item.state.raceState) {
            RaceState.BEFORE -> ""
            RaceState.DURING -> item.formattedDuration
            // Finished rows show the duration, but rows for participants who did not finish or
            // were disqualified show no time.
            RaceState.AFTER -> if (item.state == ParticipantState.DID_NOT_FINISH || item.state == ParticipantState.DISQUALIFIED) {
                ""
            } else {
                item.formattedDuration
            }
        }
    }

    override fun clearImage() {
        // The pending load is cancelled first, then the drawable is dropped so a recycled row does
        // not show the previous participant's picture.
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
