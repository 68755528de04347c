package nu.veldezo.event_core.feature.splash

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The destination resolved when the app starts.
 */
@Keep
sealed class StartupState : Parcelable {

    /**
     * The app has successfully resolved a target event.
     */
    @Parcelize
    data class EventFound(
        val eventId: Long,
    ) : StartupState()

    /**
     * No target event has been determined.
     */
    @Parcelize
    object Unconfigured : StartupState()

    /**
     * Parcelable so any resolved state can be written to a Bundle or Intent.
     */
    @Parcelize
    /**
     * No target event has been determined while the event configuration flag is set.
     */
    object Configured : StartupState()
}
