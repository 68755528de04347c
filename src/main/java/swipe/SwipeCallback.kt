package swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Item touch callback of a list whose rows can be swiped away: a swiped row is handed to [listener] with its
 * position, which is also kept in [position].
 */
class SwipeCallback(dragDirs: Int, swipeDirs: Int, private val listener: Listener) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /** The position of the row last swiped or reported. */
    var position: Int = RecyclerView.NO_POSITION

    interface Listener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        position = viewHolder.bindingAdapterPosition
        listener.onSwiped(viewHolder, direction, position)
    }
}
