package app.error

import nu.veldezo.shared.data.model.NetworkError
import timber.log.Timber

/**
 * Handles an API error that no screen shows itself: it is logged.
 */
object ErrorHandler {
    fun handle(error: NetworkError) {
        Timber.w("API error %s: %s", error.statusCode, error.message ?: error.errors)
    }
}
