/*
 * An image view that implements Checkable: its checked flag is merged into the drawable state as
 * state_checked, so state-list drawables and tints can follow it.
 */
package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * A checkable image view which updates its state when the checked state changes.
 */
class CheckableImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs), Checkable {

    private var checked = false

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks the superclass for one extra slot, which CHECKED_STATE_SET fills only while the
        // view is checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Refreshing only on a real change skips rebuilding the drawable state when the same value
        // is set again.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() = run { isChecked = !checked }

    companion object {

        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    }
}
