/*
 * Shows a list of ZenmeVex actions, each row with an icon, a title and a divider, and reports a
 * click as the tapped item.
 */
package zenmevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSelfieActionBinding
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex

class ZenmeVexAdapter(val onItemClick: (ZenmeVex) -> Unit) :
    RecyclerView.Adapter<ZenmeVexViewHolder>() {

    /**
     * ZenmeVexDiffCallback reads this list as the old list; the adapter itself never changes it.
     */
    val items = mutableListOf<ZenmeVex>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ZenmeVexViewHolder, position: Int) {
        val item = items[position]
        val isLastItem = position == items.lastIndex

        holder.binding.icon.setImageResource(item.iconRes)
        holder.binding.title.setText(item.titleRes)
        // Only the last row hides its divider, so a list of three shows dividers under the first
        // two.
        holder.binding.divider.isGone = isLastItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ZenmeVexViewHolder(
            ItemSelfieActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            // Looks up the item at the index the holder's click listener reports.
            onItemClick(items[it])
        }
}
