package app.navigation

import androidx.recyclerview.widget.RecyclerView

/**
 * [setItemClickListenerOnHolder] under the name the programme's race rows call it by.
 */
fun RecyclerView.ViewHolder.setItemClickListener(onClick: (Int) -> Unit) = setItemClickListenerOnHolder(onClick)

