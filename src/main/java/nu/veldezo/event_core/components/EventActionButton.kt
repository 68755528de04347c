/*
 * Image button that, once constructed, recolours its background and foreground ripples with
 * EventSelection's secondary colour; drawables of any other kind keep their own colours.
 */
package nu.veldezo.event_core.components

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton
import app.event.EventSelection

class EventActionButton(context: Context, attrs: AttributeSet?) :
    AppCompatImageButton(context, attrs, 0) {

    init {
        // Set the ripple effect color
        background.let {
            // A null drawable fails this type check, so a button without a ripple is left
            // untouched.
            if (it is RippleDrawable) {
                it.setColor(ColorStateList.valueOf(EventSelection.secondaryColor))
            }
        }
        foreground.let {
            if (it is RippleDrawable) {
                it.setColor(ColorStateList.valueOf(EventSelection.secondaryColor))
            }
        }
    }
}
