package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Runs [action] once typing has paused: every change re-schedules it on [view], so only the last
 * change within [DELAY_MILLIS] triggers it.
 */
class DelayedTextWatcher(private val view: View, private val action: Runnable) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.removeCallbacks(action)
        view.postDelayed(action, DELAY_MILLIS)
    }

    companion object {
        const val DELAY_MILLIS = 500L
    }
}
