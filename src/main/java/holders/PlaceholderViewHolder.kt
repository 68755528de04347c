package holders

import androidx.recyclerview.widget.RecyclerView
import databinding.PlaceholderItemBinding

/**
 * The following carousel's row for a missing profile; a tap runs [onClick].
 */
class PlaceholderViewHolder(
    val binding: PlaceholderItemBinding,
    val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick() }
    }
}
