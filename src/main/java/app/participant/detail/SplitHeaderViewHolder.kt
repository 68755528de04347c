/*
 * Wraps the root view of a split header row in a RecyclerView view holder.
 */
package app.participant.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding

class SplitHeaderViewHolder(binding: EventButtonBinding) : RecyclerView.ViewHolder(binding.root)
