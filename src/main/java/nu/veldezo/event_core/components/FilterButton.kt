/*
 * Filter chip with a label and an optional icon; its checked state swaps the inner layout's
 * background between active and inactive drawables. checked and isChecked share one value. The
 * setters of text and isChecked get other JVM names so they do not clash with setText(String?) and
 * the checked setter.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.ItemContainerBinding
import com.mylaps.eventapp.fivekada.R

class FilterButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    // Inflate the layout, add it and bind its views
    private val binding: ItemContainerBinding = run {
        // The layout is inflated without attaching and then added, so this view gets one child,
        // the layout's root; the binding cast needs that root to be a RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.filter_button, this, false)
        addView(view)
        val toggleIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.toggle_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toggle_icon))
        val toggleText = ViewBindings.findChildViewById<TextView>(view, R.id.toggle_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toggle_text))
        ItemContainerBinding(view as RelativeLayout, toggleIcon, toggleText)
    }

    init {
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FilterButton,
                0,
                0
            )
        ) {
            // Index 1 holds the label and index 0 the icon; missing values leave the layout's own.
            if (hasValue(1)) setText(getString(1))
            if (hasValue(0)) setIcon(getResourceIdOrThrow(0))
            recycle()
        }
    }

    fun setIcon(@DrawableRes icon: Int) = setIcon(ContextCompat.getDrawable(context, icon))

    fun setText(@StringRes text: Int) = setText(context.getString(text))
    fun setText(text: String?) {
        (binding.rowTitle as TextView).text = text
    }

    /**
     * A null drawable is ignored, leaving the current icon and its visibility.
     */
    fun setIcon(icon: Drawable?) {
        // Set the icon if it is not null
        icon?.let {
            (binding.rowIcon as ImageView).setImageDrawable(it)
            (binding.rowIcon as View).isVisible = true
        }
    }

    /**
     * The initializer bypasses the setter, so no background drawable is set until checked is first
     * assigned.
     */
    var checked = false
        set(value) {
            field = value
            if (value) {
                (binding.rootView as View).setBackgroundResource(R.drawable.filter_button_active)
            } else {
                (binding.rootView as View).setBackgroundResource(R.drawable.filter_button_inactive)
            }
        }

    /** The label and the checked state as the filter rows write them. */
    var text: String?
        get() = (binding.rowTitle as TextView).text?.toString()
        @JvmName("assignText") set(value) = setText(value)

    /**
     * isChecked only forwards to checked, so the background swaps through either property.
     */
    var isChecked: Boolean
        get() = checked
        @JvmName("assignChecked") set(value) {
            checked = value
        }
}
