package tracking

import com.bugsnag.android.Bugsnag

/**
 * The crash reporter's metadata as the screens reach it: the events overview clears the section of
 * the event that EventSelection.selectEvent attached. Nothing is reported before Bugsnag is started.
 */
class Tracker private constructor() {

    fun clear(section: String) {
        if (Bugsnag.isStarted()) {
            Bugsnag.clearMetadata(section)
        }
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
