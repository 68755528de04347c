/*
 * Holds an item container binding for a RecyclerView row and, when it is built, wires row clicks
 * to onItemClick, which takes an Int.
 */
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContainerBinding
import app.navigation.setItemClickListenerOnHolder

class EventViewHolder(
    val binding: ItemContainerBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setItemClickListenerOnHolder(onItemClick)
    }
}
