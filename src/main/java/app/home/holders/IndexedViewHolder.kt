/*
 * Holds a list row, with binding.row as the item view, plus an index-selection callback.
 */
package app.home.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowBinding

class IndexedViewHolder(val binding: ListRowBinding, val onIndexSelect: (Int) -> Unit) : RecyclerView.ViewHolder(binding.row)
