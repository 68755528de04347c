/*
 * A row with a title, a Material switch and an optional divider, configured from XML attributes
 * and recolored from one accent color. setSwitchColor derives both the thumb and track tint lists
 * from that color. The stored listener lets setCheckedQuietly detach and reattach the switch's
 * listener around a change made in code. Title and divider visibility changes are animated by the
 * layout transition set in init.
 */
package nu.veldezo.event_core.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBindings
import app.binding.EventButtonBinding
import com.google.android.material.color.MaterialColors
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mylaps.eventapp.fivekada.R

class SwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Views are held as first (divider), second (title) and third (switch), and a missing ID
     * throws during construction. The binding is declared before init so that init's setters can
     * use it.
     */
    private val binding = run {
        LayoutInflater.from(context).inflate(R.layout.item_switch, this)

        val divider = ViewBindings.findChildViewById<View>(this, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        val toggle = ViewBindings.findChildViewById<SwitchMaterial>(this, R.id.toggle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle))

        EventButtonBinding(this, divider, title, toggle)
    }

    private var listener: ((View, Boolean) -> Unit)? = null

    init {
        // Attribute index 2 is the title (a literal or a string resource), index 0 is the switch
        // color, and index 1 is divider visibility, shown by default. A LayoutTransition on this
        // layout animates the visibility changes.
        context.obtainStyledAttributes(attrs, R.styleable.SwitchItem).apply {
            //Animation
            layoutTransition = LayoutTransition()

            //Title
            if (hasValue(2)) {
                when (getType(2)) {
                    TypedValue.TYPE_STRING -> setTitle(getString(2))
                    TypedValue.TYPE_REFERENCE -> setTitle(
                        getResourceId(
                            2,
                            0
                        )
                    )
                }
            }

            //Switch color
            if (hasValue(0))
                // Without this attribute the switch keeps its default tints.
                setSwitchColor(getColor(0, 0))

            //Divider visibility
            (binding.first as View).isGone = !getBoolean(1, true)

            //Recycle memory
            recycle()
        }
    }

    /**
     * A checked thumb uses the given color; an unchecked thumb uses colorOnBackground, resolved
     * from the root view's theme.
     */
    private fun setThumbColors(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(color, MaterialColors.getColor(binding.root, R.attr.colorOnBackground))
        val colorStateList = ColorStateList(states, colors)
        (binding.third as SwitchMaterial).thumbTintList = colorStateList
    }

    private fun setTrackColors(color: Int) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        // The checked track is the same color at alpha 130 out of 255 (about 51%); for example,
        // 0xFF336699 becomes 0x82336699. The unchecked track uses color_on_background_12.
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(color, 130),
            ContextCompat.getColor(binding.root.context, R.color.color_on_background_12)
        )

        val colorStateList = ColorStateList(states, colors)
        (binding.third as SwitchMaterial).trackTintList = colorStateList
    }

    fun setOnCheckedChangeListener(listener: ((View, Boolean) -> Unit)?) {
        // The listener is stored so setCheckedQuietly can restore it. The switch itself is passed
        // as the View argument, not this SwitchItem, and passing null removes the listener.
        this.listener = listener
        (binding.third as SwitchMaterial).setOnCheckedChangeListener(listener?.let { CompoundButton.OnCheckedChangeListener(it) })
    }

    fun setSwitchColor(@ColorInt color: Int) {
        setThumbColors(color)
        setTrackColors(color)
    }

    fun setTitle(title: String?) {
        (binding.second as TextView).apply {
            text = title
            // A null title hides the text with INVISIBLE, which keeps its space in the row.
            isInvisible = title == null
        }
    }

    /** The title as the filter rows write it. */
    var title: String?
        get() = (binding.second as TextView).text?.toString()
        /**
         * JvmName avoids a JVM signature clash with setTitle(String?). Reading the title after
         * setTitle(null) gives an empty string, because TextView stores null text as empty.
         */
        @JvmName("assignTitle") set(value) = setTitle(value)

    fun setTitle(@StringRes titleId: Int) {
        setTitle(context.getString(titleId))
    }

    /**
     * When animate is false, the listener is removed, the switch is set, and the stored listener
     * is reattached, so no callback runs. When animate is true, the listener stays attached and
     * runs if the state actually changes.
     */
    fun setCheckedQuietly(checked: Boolean, animate: Boolean = true) {
        //Disable listener temporarily
        if (!animate) (binding.third as SwitchMaterial).setOnCheckedChangeListener(null)

        (binding.third as SwitchMaterial).isChecked = checked

        //Enable listener again
        if (!animate) (binding.third as SwitchMaterial).setOnCheckedChangeListener(listener?.let { CompoundButton.OnCheckedChangeListener(it) })
    }
}
