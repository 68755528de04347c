package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The save button of the edit-profile screens: [isLoading] disables it while a save runs, and
 * [buttonStyle] carries its label.
 */
class SaveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {

    /** What the button shows. */
    data class ButtonStyle(val buttonText: String?)

    var isLoading: Boolean = false
        set(value) {
            field = value
            isEnabled = !value
            alpha = if (value) 0.4f else 1f
        }

    val buttonStyle: ButtonStyle
        get() = ButtonStyle(text?.toString())

    fun setButtonStyle(style: ButtonStyle) {
        text = style.buttonText
    }
}
