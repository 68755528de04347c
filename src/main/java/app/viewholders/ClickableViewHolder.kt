/*
 * Row holder for a click binding whose root view calls the no-argument onClick on each tap;
 * DEFAULT_ID is zero.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.DonutClickBinding

class ClickableViewHolder(
    binding: DonutClickBinding,
    @JvmField val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick() }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
