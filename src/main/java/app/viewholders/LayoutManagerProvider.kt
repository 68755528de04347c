package app.viewholders

import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the layout manager of a nested list
 */
interface LayoutManagerProvider {
    /**
     * Lets an owner reach a nested list's layout manager without knowing the concrete holder type.
     */
    val layoutManager: RecyclerView.LayoutManager
}
