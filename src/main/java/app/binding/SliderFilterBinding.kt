package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider

/**
 * Binding of the slider filter rows (item_filter_slider with a Slider, item_filter_range_slider
 * with a RangeSlider): a title row with an info button and the chosen value, over the slider.
 */
class SliderFilterBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val infoButton: ImageView,
    @JvmField val slider: View,
    @JvmField val titleContainer: LinearLayout,
    @JvmField val titleTextView: TextView,
    @JvmField val valueTextView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The views under the names the slider rows and their listeners read them by. */
    @JvmField val valueText: TextView = valueTextView
    val title: TextView get() = titleTextView
    val control: Slider get() = slider as Slider
}
