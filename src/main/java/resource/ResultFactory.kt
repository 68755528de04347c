package resource

import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.NetworkError

/**
 * Builds the errors apiCall reports.
 */
object ResultFactory {

    /**
     * Reads error bodies; NetworkError needs no adapter beyond its own.
     */
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * An error for a failure that brought no readable error body: the HTTP status code, 503 for a
     * timeout, 0 for an unknown host, -3 for a body that could not be parsed and -1 otherwise.
     */
    fun networkError(code: Int): NetworkError = NetworkError(
        statusCode = code,
        messageRes = when (code) {
            0 -> R.string.error_network_no_connection
            503 -> R.string.error_network_unavailable
            -3 -> R.string.error_network_invalid_response
            else -> R.string.error_network_unknown
        }
    )
}
