package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a click on a list item (variant 0: a view inside it, 1: the item itself) to onClick with
 * the item's adapter position; clicks while the item has no position are ignored.
 */
class ViewHolderClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val onClick: (Int) -> Unit,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
