/*
 * Builds the empty-rankings row: the holder fills the inflated layout with a fixed image and fixed
 * texts, and a click on the icon view runs the supplied callback, which is also exposed as
 * onClick.
 */
package app.participant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyRankingsBinding as SettingsItemBinding
import com.mylaps.eventapp.fivekada.R

class EmptyRankingsViewHolder private constructor(
    itemBinding: SettingsItemBinding, val binding: () -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {
    /** The action's callback, as the lambda groups' empty-rankings case reads it. */
    @JvmField val onClick = binding

    init {
        itemBinding.icon.setOnClickListener { binding() }
        itemBinding.control.setImageResource(R.drawable.ic_running)
        itemBinding.message.setText(R.string.rankings_empty_title)
        itemBinding.title.setText(R.string.rankings_empty_subtitle)
        itemBinding.icon.setText(R.string.rankings_empty_button)
    }

    companion object {
        /**
         * View type constant for this row.
         */
        const val VIEW_TYPE_EMPTY = 0

        /**
         * The only way to build the holder, since the constructor is private; the layout is
         * inflated without attaching, leaving attachment to RecyclerView.
         */
        fun create(parent: ViewGroup, binding: () -> Unit): EmptyRankingsViewHolder {
            return EmptyRankingsViewHolder(
                SettingsItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), binding
            )
        }
    }
}
