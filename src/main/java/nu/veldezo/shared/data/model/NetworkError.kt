package nu.veldezo.shared.data.model

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error of an API call: the error body the server sent, or one made from a status code
 * (ResultFactory.networkError), which then carries a string resource instead of a message.
 */
@JsonClass(generateAdapter = true)
data class NetworkError(
    val message: String? = null,
    @Json(name = "status_code") val statusCode: Int? = null,
    val errors: Map<String, List<String>>? = null,
    @Transient @StringRes val messageRes: Int? = null,
) {
    /**
     * The server's message, else the string resource, else the first field error.
     */
    fun toMessage(context: Context): String? =
        message ?: messageRes?.let { context.getString(it) } ?: errors?.values?.flatten()?.firstOrNull()

    /** [toMessage] under the name the main shell calls. */
    fun getMessage(context: Context): String? = toMessage(context)

    /** The HTTP status code, 0 when none came with the error. */
    val code: Int
        get() = statusCode ?: 0
}
