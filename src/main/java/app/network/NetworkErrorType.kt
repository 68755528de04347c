package app.network

import nu.veldezo.shared.data.model.NetworkError

/**
 * Kinds of network errors the app treats apart from the rest.
 */
enum class NetworkErrorType(private val statusCode: Int) {
    /**
     * The server refuses calls for a while (503); the app shows its circuit breaker dialog.
     */
    CIRCUIT_BREAKER(503);

    fun matches(error: NetworkError): Boolean = error.statusCode == statusCode
}
