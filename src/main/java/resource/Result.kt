package resource

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Outcome of an API call as apiCall returns it: data on SUCCESS, error on ERROR.
 */
data class Result<out T>(
    val status: Status,
    val data: T?,
    val error: NetworkError?,
    val message: String?,
)
