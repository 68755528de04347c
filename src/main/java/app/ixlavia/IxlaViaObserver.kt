/*
 * Fills the finish dialog's finish time, race name and description from an emitted Participant; a
 * null emission changes nothing.
 */
package app.ixlavia

import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

class IxlaViaObserver<T>(private val fragment: IxlaViaDialogFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let {
            // This cast throws ClassCastException if anything other than a Participant is emitted.
            val participant = it as Participant
            fragment.binding.finishTime.text = participant.getFormattedFinishTime()
            // A missing race shows as an empty name.
            fragment.binding.raceName.text = participant.race?.name.orEmpty()
            fragment.binding.description.text = fragment.getString(
                R.string.race_finish_description,
                participant.race?.name.orEmpty()
            )
        }
    }
}
