package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.FilterButton

/** Binding of item_filter_button: a title row with an info button over a filter button. */
class FilterButtonBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val button: FilterButton,
    @JvmField val infoButton: ImageView,
    @JvmField val titleContainer: LinearLayout,
    @JvmField val titleTextView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The title under the name the button row reads it by. */
    val title: TextView get() = titleTextView
}
