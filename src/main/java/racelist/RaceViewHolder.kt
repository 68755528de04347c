/*
 * Wraps one race row binding and, when constructed, attaches onItemClick through ViewUtils.
 */
package racelist

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProgramRaceBinding
import app.event.EventSelection
import app.navigation.ViewUtils

/**
 * Shows info on a race at an event
 */
class RaceViewHolder(
    val binding: ItemProgramRaceBinding,
    onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setItemClickListenerOnHolder(
            this,
            onItemClick,
        )

        // The check mark is tinted once here, because the adapter only toggles its visibility.
        binding.check.imageTintList = EventSelection.primaryColorStateList
    }
}
