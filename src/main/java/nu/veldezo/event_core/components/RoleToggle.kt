/*
 * A checkable toggle that inflates an icon, a text and a title, fills them from XML attributes,
 * and flips its checked state on each click when clickable. The checked field holds the state.
 * setChecked copies it to Checkable children and refreshes the drawable state.
 * onCreateDrawableState then adds state_checked, which makes the icon and background tint lists
 * switch to the event primary color. The binding must be built before init runs, because init
 * calls setters that read it.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.binding.EventButtonBinding
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.shared.components.CheckableImageView

class RoleToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0), Checkable {

    /**
     * Inflates the layout into this view and looks up the three children, throwing a
     * NullPointerException that names any missing ID. The binding keeps them as first (icon),
     * second (text) and third (title). It is declared before init so that the setters called from
     * init find it ready.
     */
    private val binding = run {
        LayoutInflater.from(context).inflate(R.layout.toggle_role, this)

        val icon = ViewBindings.findChildViewById<CheckableImageView>(this, R.id.toggle_icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
        val text = ViewBindings.findChildViewById<TextView>(this, R.id.toggle_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.toggle_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_title))

        EventButtonBinding(this, icon, text, title)
    }

    private var clickable = true
    private var checked = false

    init {
        //Get style attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoleToggle, 0, 0).apply {
            //Icon
            if (hasValue(0)) {
                // Attribute index 0 holds the icon resource.
                setIcon(getResourceId(0, -1))
            }

            //Title
            if (hasValue(3)) {
                // Index 3 is the title, which may be a literal string or a string resource; any
                // other value type is ignored.
                when (getType(3)) {
                    TypedValue.TYPE_STRING -> setTitle(getString(3))
                    TypedValue.TYPE_REFERENCE -> setTitle(
                        getResourceId(
                            3,
                            0
                        )
                    )
                }
            }

            //Text
            if (hasValue(2)) {
                // Index 2 is the text.
                setText(getString(2))
            }

            //Get and set clickable
            clickable = getBoolean(1, true)
            // Index 1, read just above with a default of true, decides whether a click toggles.
            // Recycling must come after every index has been read.
            recycle()
        }

        //Set background drawable
        background = ContextCompat.getDrawable(context, R.drawable.toggle_role_background)

        //Set padding
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_general)
        setPadding(padding, padding, padding, padding)

        //Make our layout clickable
        isClickable = true
        // These make the view receive clicks and focus at all; the clickable field only decides
        // whether a click also toggles.
        isFocusable = true

        //Color state list
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        //Tint state list
        val colors = intArrayOf(
            EventSelection.primaryColor,
            MaterialColors.getColor(this, R.attr.colorOnBackground),
            EventSelection.primaryColor,
            MaterialColors.getColor(this, R.attr.colorOnBackground)
        )

        //Background tint state list
        val tints = intArrayOf(
            EventSelection.primaryColor,
            ContextCompat.getColor(context, R.color.color_on_background_12),
            EventSelection.primaryColor,
            ContextCompat.getColor(context, R.color.color_on_background_12)
        )

        //Create color state list
        val colorStateList = ColorStateList(states, colors)
        (binding.first as CheckableImageView).imageTintList = colorStateList

        // Both lists share the same states. A checked view gets EventSelection.primaryColor for
        // the icon tint and the background tint. An unchecked view gets colorOnBackground for the
        // icon and color_on_background_12 for the background. The first matching row wins, so
        // checked is tested first.
        val tintBgColorStateList = ColorStateList(states, tints)
        backgroundTintList = tintBgColorStateList
    }

    fun setText(text: String?) {
        (binding.second as TextView).text = text
    }

    fun setText(@StringRes textId: Int) {
        // Resolves the string resource and reuses the String overload.
        setText(context.getString(textId))
    }

    //Overrides
    override fun performClick(): Boolean {
        // Toggles before super.performClick, so click listeners already see the new checked state.
        // With clickable false the click is still delivered, but the state stays the same.
        if (clickable) toggle()

        return super.performClick()
    }

    //Title
    fun setTitle(title: String?) {
        (binding.third as TextView).text = title
    }

    fun setTitle(@StringRes titleId: Int) {
        setTitle(context.getString(titleId))
    }

    //Icon
    fun setIcon(icon: Drawable?) {
        (binding.first as CheckableImageView).apply {
            setImageDrawable(icon)
            // The icon view is made visible on every call, including when the drawable is null.
            visibility = View.VISIBLE
        }
    }

    fun setIcon(@DrawableRes iconId: Int) {
        setIcon(ContextCompat.getDrawable(context, iconId))
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setChecked(checked: Boolean) {
        // Only a real change does any work, so a repeated setChecked(true) does nothing. On a
        // change, direct children that implement Checkable are given the same value.
        if (this.checked != checked) {
            this.checked = checked

            //Update children which implement Checkable
            children.filter { it is Checkable }.forEach {
                (it as Checkable).isChecked = checked
            }

            // Makes the view rebuild its drawable state through onCreateDrawableState, which moves
            // the tint lists between checked and unchecked colors.
            refreshDrawableState()
        }
    }

    companion object {
        /**
         * Reused on every drawable state rebuild instead of allocating a new array.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Requests one extra slot so mergeDrawableStates has room to append state_checked. For
        // example, when checked is true the returned states contain state_checked, and the tint
        // lists pick primaryColor.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }
}
