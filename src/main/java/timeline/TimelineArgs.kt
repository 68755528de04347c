package timeline

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The timeline's navigation argument `event_id`; -1 marks an argument that was not passed.
 */
data class TimelineArgs(val selectedEventId: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimelineArgs {
            bundle.classLoader = TimelineArgs::class.java.classLoader
            return TimelineArgs(if (bundle.containsKey("event_id")) bundle.getLong("event_id") else -1L)
        }
    }
}
