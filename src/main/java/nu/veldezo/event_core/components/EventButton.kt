/*
 * Horizontal icon-and-title button themed from EventSelection and set up from its XML attributes.
 * The binding is built before the init block runs, so every setter init calls already has views to
 * act on. Enabled state is copied to both child views, and any background tint is rebuilt so the
 * disabled state shows the button_disabled colour. isInProgress adds a busy state on top by
 * disabling the button and dimming the title.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.ItemContainerBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import app.navigation.createColorStateList

class EventButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    // Inflate the layout and bind its views
    private val binding: ItemContainerBinding = run {
        // Passing this as root attaches the inflated views to the button before they are looked
        // up; a missing view fails construction with its resource name in the message.
        LayoutInflater.from(context).inflate(R.layout.button_event, this)
        val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        ItemContainerBinding(this, icon, title)
    }

    init {
        // Temporary attr array to read styled values
        context.theme.obtainStyledAttributes(attrs, R.styleable.EventButton, 0, 0).also {
            gravity = Gravity.CENTER
            orientation = HORIZONTAL

            // Set horizontal padding
            val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
            setPadding(padding, 0, padding, 0)

            // Apply the primary color as background tint
            backgroundTintList = EventSelection.primaryColorStateList

            // Text
            if (it.hasValue(1))
                // Index 1 holds the text: a string resource goes through setText(Int), a literal
                // is used as is, and any other value type sets no text.
                when (it.getType(1)) {
                    TypedValue.TYPE_REFERENCE -> setText(it.getResourceId(1, 0))
                    TypedValue.TYPE_STRING -> setText(it.getString(1))
                }
            // The else below belongs to this if, so the theme backgroundColor applies only when
            // index 4 is absent; a value of another type leaves the text colour unset.
            if (it.hasValue(4))
                when (it.getType(4)) {
                    TypedValue.TYPE_REFERENCE -> setTextColor(ContextCompat.getColor(context, it.getResourceId(4, 0)))
                    TypedValue.TYPE_STRING -> setTextColor(it.getColor(4, 0))
                }
            else setTextColor(MaterialColors.getColor(this, R.attr.backgroundColor))

            // Icon
            if (it.hasValue(2)) setIcon(it.getResourceId(2, -1))

            // An icon tint at index 3 that is not a reference is read as a colour; without one,
            // the button_text state list is used.
            if (it.hasValue(3))
                when (it.getType(3)) {
                    TypedValue.TYPE_REFERENCE -> setIconTint(ContextCompat.getColor(context, it.getResourceId(3, 0)))
                    else -> setIconTint(it.getColor(3, 0))
                }
            else setIconTint(ContextCompat.getColorStateList(context, R.color.button_text)!!)

            // Enabled
            if (it.hasValue(0)) isEnabled =
                it.getBoolean(0, true)

            // Recycling must stay last, since the typed array may not be read after it.
            it.recycle()
        }
    }

    /**
     * While a request runs the button shows it is busy: it is disabled and its title dimmed.
     */
    var isInProgress: Boolean = false
        set(value) {
            field = value
            // Setting false always re-enables the button, even if it was disabled before the busy
            // state began.
            isEnabled = !value
            (binding.rowTitle as View).alpha = if (value) 0.4f else 1f
        }

    /**
     * Children get the same enabled state, so state-dependent colours such as the button_text list
     * follow the button.
     */
    override fun setEnabled(enabled: Boolean) {
        (binding.rowIcon as View).isEnabled = enabled
        (binding.rowTitle as View).isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * A non-null tint is replaced by a two-entry list: disabled maps to button_disabled and
     * enabled to the given list's default colour, so its other states are dropped. The primary
     * list assigned in init also passes through here. A null tint goes to super unchanged.
     */
    override fun setBackgroundTintList(tint: ColorStateList?) {
        tint?.defaultColor?.let { normalColor ->
            val disabledColor = ContextCompat.getColor(context, R.color.button_disabled)

            // Apply a state list with the disabled color
            super.setBackgroundTintList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(
                        disabledColor,
                        normalColor
                    )
                )
            )

        } ?: super.setBackgroundTintList(tint)
    }

    /**
     * Null hides the icon without keeping its space and leaves the old image in place; any id
     * shows the icon.
     */
    fun setIcon(@DrawableRes icon: Int?) {
        (binding.rowIcon as View).isVisible = icon != null
        icon?.let { (binding.rowIcon as ImageView).setImageResource(it) }
    }

    /** The title as screens assign it (`text = ...`); reads back the shown text. */
    @get:JvmName("titleText")
    @set:JvmName("titleText")
    var text: String?
        get() = (binding.rowTitle as TextView).text?.toString()
        set(value) = setText(value)

    fun setText(@StringRes text: Int) = setText(context.getString(text))
    /**
     * A null title is made invisible but keeps its space, unlike a null icon.
     */
    fun setText(text: String?) {
        (binding.rowTitle as TextView).text = text
        (binding.rowTitle as View).isInvisible = text == null
    }

    fun setTextColor(@ColorInt textColor: Int) {
        (binding.rowTitle as TextView).setTextColor(textColor.createColorStateList())
    }

    fun setTextColor(stateList: ColorStateList) {
        (binding.rowTitle as TextView).setTextColor(stateList)
    }

    /** The icon colour as screens assign it (`iconTint = color`); reads back the last one set. */
    @get:JvmName("iconTintColor")
    @set:JvmName("iconTintColor")
    var iconTint: Int = 0
        set(value) {
            // Only assignments through this property update the stored value; setIconTint calls,
            // including those from XML in init, leave it at its last value, which starts at 0.
            field = value
            setIconTint(value)
        }

    fun setIconTint(@ColorInt iconTint: Int) {
        (binding.rowIcon as ImageView).imageTintList = iconTint.createColorStateList()
    }

    fun setIconTint(stateList: ColorStateList) {
        (binding.rowIcon as ImageView).imageTintList = stateList
    }
}
