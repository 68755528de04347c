/*
 * Holds a two-text row binding and adds no setup of its own.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextBinding

class PlainRowViewHolder(val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.root)
