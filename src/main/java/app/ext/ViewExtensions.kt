package app.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

/**
 * Attach a listener to the EditText to listen to text changes
 *
 * @param listener the listener to attach
 */
fun EditText.setOnTextChanged(listener: (text: String) -> Unit) {
    // Only afterTextChanged forwards the text. A null Editable is passed on as an empty string.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
    })
}

/**
 * Attach a listener that receives each text change as TextWatcher.onTextChanged reports it: the
 * text, the start of the change, the replaced length and the inserted length.
 */
fun EditText.setOnTextChanged(listener: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            listener(s, start, before, count)

        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * Run a block of code with the view's size once the view has been laid out
 *
 * @param block the block to run
 */
fun <T : View> T.onLaidOut(block: T.(width: Int, height: Int) -> Unit) {
    // A view that is already measured runs the block at once. Otherwise the block waits for the
    // next pre-draw.
    if (width > 0 && height > 0) {
        block(width, height)
    } else {
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself so the block runs only once. The isAlive check
                    // is there because removing from a dead observer throws. Returning true lets
                    // the draw proceed.
                    if (viewTreeObserver.isAlive) viewTreeObserver.removeOnPreDrawListener(this)
                    block(width, height)
                    return true
                }
            }
        )
    }
}

/**
 * Shows the view by fading it in over 300 ms.
 */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300).start()
}

/**
 * Fades the view out over 300 ms, then hides it (gone).
 */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }.start()
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
