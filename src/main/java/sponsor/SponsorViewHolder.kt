/*
 * Wraps one sponsor image row, registering onItemClick through ViewUtils at creation;
 * SponsorAdapter reads the Int as a list position.
 */
package sponsor

import androidx.recyclerview.widget.RecyclerView
import databinding.SessionStateBinding
import app.navigation.ViewUtils

class SponsorViewHolder(
    val binding: SessionStateBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setItemClickListenerOnHolder(this, onItemClick)
    }

}
