package appcontext

import android.content.Context
import app.event.EventSelection

/** The application's context, for code that needs one outside a screen's lifetime. */
object AppContext {
    val context: Context
        get() = EventSelection.context
}
