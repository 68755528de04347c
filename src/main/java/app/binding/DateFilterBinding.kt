package app.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of the filter rows with a text field (item_filter_text_input, item_filter_text_picker,
 * item_filter_date_picker): a title row with an info button, the field, and its picker and clear
 * icons. variant only tells the layouts apart (0 date picker, 1 text input).
 */
class DateFilterBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val clearIconImageView: ImageView,
    @JvmField val editText: EditText,
    @JvmField val iconImageView: ImageView,
    @JvmField val infoButton: ImageView,
    @JvmField val titleContainer: LinearLayout,
    @JvmField val titleTextView: TextView,
    @JvmField val variant: Int = 0,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The views under the names the date and picker rows read them by. */
    @JvmField val valueText: EditText = editText
    val input: EditText get() = editText
    val title: TextView get() = titleTextView
    val icon: ImageView get() = iconImageView
    val clearIcon: ImageView get() = clearIconImageView
}
