/*
 * Race-state switch row holder whose root is binding.first; it colours the second switch with
 * colorPrimary, resolved from the theme of that root view.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.DualSwitchBinding
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.RaceState
import com.google.android.material.color.MaterialColors

class SwitchViewHolder(
    val binding: DualSwitchBinding,
    val onRaceStatesChanged: (List<RaceState>?) -> Unit
) : RecyclerView.ViewHolder(binding.first) {

    init {
        binding.second.setSwitchColor(MaterialColors.getColor(binding.first, R.attr.colorPrimary))
    }
}
