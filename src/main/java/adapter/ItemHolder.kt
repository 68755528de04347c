/*
 * Holds an event button binding's root view, plus a callback that reports a selected unit value
 * with its position.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import app.event.model.UnitValue

class ItemHolder(
    val binding: EventButtonBinding,
    val onUnitSelected: (position: Int, item: UnitValue) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
