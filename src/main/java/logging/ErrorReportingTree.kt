/*
 * Sends info-level and higher Timber logs to Bugsnag, except expected HTTP client errors,
 * cancellations and connectivity failures.
 */
package logging

import android.util.Log

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import timber.log.Timber
import com.bugsnag.android.Bugsnag

import retrofit2.HttpException

class ErrorReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return
        }

        // Any other HTTP status, such as 500, is reported with its original exception.
        if (t is HttpException) {
            // Don't report expected client errors
            if (t.code() == 401 || t.code() == 403 || t.code() == 409 || t.code() == 422) {
                return
            }

            Bugsnag.getClient().notify(t, null)
        } else if (t is CancellationException || t is SocketTimeoutException || t is UnknownHostException) {
            // Ignore exceptions caused by cancelled coroutines or network connectivity issues
            return
        } else {
            // A log call without a throwable, such as a message alone, is reported as a new
            // Exception carrying that message.
            Bugsnag.getClient().notify(t ?: Exception(message), null)
        }
    }

}
