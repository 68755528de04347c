package app.ext

import android.view.View

/**
 * [onLaidOut] in the call form that passes the view as the first argument of its block.
 */
fun <T : View> onLaidOut(view: T, block: (T, Int, Int) -> Unit) = view.onLaidOut { width, height -> block(this, width, height) }
