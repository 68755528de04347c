/*
 * Holds the row binding and wires item clicks to report the holder's position to the callback.
 */
package app.ranking

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.navigation.setItemClickListenerOnHolder

class RankingItemViewHolder(val binding: ItemRowBinding, onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListenerOnHolder(onItemClick)
    }
}
