/*
 * Checkable filled button with an optional icon and text whose colours invert when checked. Each
 * click flips the checked state unless the toggleable attribute is false, then runs the normal
 * click handling. A change of state is copied to Checkable direct children and added to the
 * drawable state, so the background and the colour state lists react to it.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.ItemContainerBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.shared.components.CheckableImageView

class FilledToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), Checkable {

    // Inflate the layout and bind its views
    private val binding: ItemContainerBinding = run {
        LayoutInflater.from(context).inflate(R.layout.toggle_filled, this)
        val toggleIcon = ViewBindings.findChildViewById<CheckableImageView>(this, R.id.toggle_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
        val toggleText = ViewBindings.findChildViewById<CheckedTextView>(this, R.id.toggle_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
        ItemContainerBinding(this as View, toggleIcon, toggleText)
    }

    /**
     * Whether the button should be toggled when performing a click
     */
    private var toggleable = true

    /**
     * Whether the button is currently toggled
     */
    private var checked = false

    /**
     * Attributes are read after the binding exists, so setIcon and setText have views to update.
     */
    init {
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FilledToggle,
                0,
                0
            )
        ) {
            // Index 0 holds the icon and index 2 the text; when the icon is absent, it keeps the
            // visibility the layout gives it.
            if (hasValue(0)) setIcon(getResourceId(0, -1))

            if (hasValue(2)) setText(getString(2))

            // This overwrites the field's true default, and the button stays toggleable unless
            // index 1 says otherwise.
            toggleable = getBoolean(1, true)
            recycle()
        }

        background = ContextCompat.getDrawable(context, R.drawable.toggle_filled_background)

        isClickable = true
        // Being clickable lets taps on the layout reach performClick, which does the toggling.
        isFocusable = true

        // Set the text and icon tint
        (binding.rowIcon as CheckableImageView).imageTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                MaterialColors.getColor(this, R.attr.backgroundColor),
                EventSelection.primaryColor,
                MaterialColors.getColor(this, R.attr.backgroundColor),
                EventSelection.primaryColor
            )
        )

        (binding.rowTitle as CheckedTextView).setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                ),
                intArrayOf(
                    MaterialColors.getColor(this, R.attr.backgroundColor),
                    EventSelection.primaryColor,
                    MaterialColors.getColor(this, R.attr.backgroundColor),
                    EventSelection.primaryColor
                )
            )
        )

        // The lists above use their first matching entry, so checked content takes the theme
        // backgroundColor and unchecked content the primary colour. The MULTIPLY tint blends the
        // primary colour into toggle_filled_background.
        backgroundTintMode = PorterDuff.Mode.MULTIPLY
        backgroundTintList = ColorStateList.valueOf(EventSelection.primaryColor)
    }

    fun setIcon(@DrawableRes icon: Int) = setIcon(ContextCompat.getDrawable(context, icon))

    fun setText(@StringRes text: Int) = setText(context.getString(text))
    /**
     * Unlike setIcon, a null text does not change the title's visibility.
     */
    fun setText(text: String?) {
        (binding.rowTitle as CheckedTextView).text = text
    }

    /**
     * The icon is made visible even for a null drawable.
     */
    fun setIcon(icon: Drawable?) {
        // Set the icon
        (binding.rowIcon as CheckableImageView).setImageDrawable(icon)
        (binding.rowIcon as View).isVisible = true
    }

    /**
     * Override the click actions of the button to toggle checked state
     */
    override fun performClick(): Boolean {
        // Toggling before super.performClick lets click listeners already see the new checked
        // state.
        if (toggleable)
            toggle()

        return super.performClick()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun isChecked() = checked
    /**
     * Repeating the current value does nothing, so no children are touched and no redraw is
     * requested.
     */
    override fun setChecked(checked: Boolean) {
        // Update the checked state
        if (this.checked != checked) {
            this.checked = checked

            // update all checkable items in this group
            children.filter { it is Checkable }.forEach { (it as Checkable).isChecked = checked }

            // Force a new draw pass
            refreshDrawableState()
        }
    }


    /**
     * Override the onCreateDrawableState function to provide support for the checked state
     * @param extraSpace The number of extra states to allocate space for
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add one extra state to our base amount of states
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        // If the checkbox is checked, override the drawable state
        if (checked)
            // The one extra slot requested above gives mergeDrawableStates room for state_checked.
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)

        return drawableState
    }

    companion object {
        /**
         * Single-entry state array merged into the drawable state while checked.
         */
        private val CHECKED_STATE_SET =
            intArrayOf(android.R.attr.state_checked)
    }
}
