package app.ext

import com.squareup.moshi.JsonDataException
import errors.NetworkErrorReporter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import nu.veldezo.shared.data.network.Status
import resource.Result
import resource.ResultFactory
import retrofit2.HttpException
import timber.log.Timber

/**
 * Runs the block and wraps its value or failure in a Result. Only Exception is caught, so an Error
 * still propagates to the caller.
 */
suspend fun <T> apiCall(block: suspend () -> T): Result<T> {
    return try {
        Result(Status.SUCCESS, block(), null, null)
    } catch (e: Exception) {
        // Cancellation is rethrown so coroutine cancellation reaches the caller instead of
        // becoming an ERROR result.
        if (e is CancellationException) {
            throw e
        }
        Timber.d(e)

        val error = when (e) {
            is HttpException -> {
                // A parsed error body takes priority. If it is missing or can't be parsed, the
                // plain HTTP status code is used.
                e.response()?.parseNetworkError(ResultFactory.moshi)
                    ?: ResultFactory.networkError(e.code())
            }
            is SocketTimeoutException -> ResultFactory.networkError(503)
            is UnknownHostException -> ResultFactory.networkError(0)
            is CancellationException -> null
            is JsonDataException -> ResultFactory.networkError(-3)
            else -> ResultFactory.networkError(-1)
        }

        Result<T>(Status.ERROR, null, error, null)
    }
}

/**
 * On ERROR the error is reported before null is returned, so a failure and a successful null both
 * give null here.
 */
fun <T> dataOrNull(resource: Result<T>): T? {
    return when (resource.status) {
        Status.SUCCESS -> resource.data
        Status.ERROR -> {
            resource.error?.let { NetworkErrorReporter.report(it) }
            null
        }
    }
}

/**
 * Extension form of [dataOrNull].
 */
@JvmName("dataOrNullOf")
fun <T> Result<T>.dataOrNull(): T? = dataOrNull(this)

/**
 * Property form of [dataOrNull]; each read reports an error again.
 */
val <T> Result<T>.dataOrNull: T?
    get() = dataOrNull(this)

/**
 * Extension form of [apiCall] for a suspend block held in a value.
 */
suspend fun <T> (suspend () -> T).apiCall(): Result<T> = apiCall(this)
