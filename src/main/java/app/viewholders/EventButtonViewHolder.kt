/*
 * Row holder for a button binding; only taps on the button itself, not the row root, call onClick,
 * and DEFAULT_ID is zero.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonBinding

class EventButtonViewHolder(
    binding: ButtonBinding,
    @JvmField val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.button.setOnClickListener {
            onClick()
        }
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
