package holder

import android.app.Application

/**
 * The running application, set once at start (EventBaseApplication).
 */
object ApplicationHolder {
    lateinit var application: Application
}
