package app.placeholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R

/**
 * The row after the last item of a paged list while a next page exists: a spinner whose binding
 * asks the adapter for the next page.
 */
class PlaceholderViewHolders(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup) =
            PlaceholderViewHolders(LayoutInflater.from(parent.context).inflate(R.layout.list_item_load_next, parent, false))
    }
}
