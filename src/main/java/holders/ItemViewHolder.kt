/*
 * Holds a settings item binding for a RecyclerView row and registers the Int click callback once,
 * when the holder is constructed.
 */
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsItemBinding
import app.navigation.setItemClickListenerOnHolder

class ItemViewHolder(
    val binding: SettingsItemBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.getRoot()) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }
}
