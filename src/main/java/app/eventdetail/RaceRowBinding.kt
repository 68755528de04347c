package app.eventdetail

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of the list_item_race_sport row: the race's distance, sport icon and name. */
class RaceRowBinding(
    private val rootView: ConstraintLayout,
    val label: TextView,
    val icon: ImageView,
    val value: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
