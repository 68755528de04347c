package nu.veldezo.sportid.password.forgot

import android.content.Context

/** The text of an error string resource; null clears the error. */
fun Int?.text(context: Context): String? = this?.let(context::getString)
