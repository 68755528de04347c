/*
 * Row holder for the race picker. It keeps the row binding and forwards item clicks, by position,
 * to the given callback.
 */
package app.participants2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.navigation.setItemClickListenerOnHolder

class RaceViewHolder(val binding: ItemRowBinding, onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.row) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }
}
