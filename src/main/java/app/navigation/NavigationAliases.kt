package app.navigation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [setItemClickListenerOnHolder] under the name the programme's race rows call it by.
 */
fun RecyclerView.ViewHolder.setItemClickListener(onClick: (Int) -> Unit) = setItemClickListenerOnHolder(onClick)

/** [setItemClickListener] on a child view, under the name the units list calls it. */
fun RecyclerView.ViewHolder.setChildClickListener(view: View, onClick: (Int) -> Unit) = setItemClickListener(view, onClick)

