package errors

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import event.MutableEventLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * Hands the errors of failed API calls to the screen that shows them.
 */
object NetworkErrorReporter {

    // Each error is shown once: a main activity started later (as after the circuit breaker) is not handed it again
    private val mutableErrors = MutableEventLiveData<NetworkError>()
    val errors: LiveData<NetworkError> = mutableErrors

    /**
     * Safe to call from any thread.
     */
    fun report(error: NetworkError) {
        // One by one on the main thread: an error that follows (an account call's) does not replace the one before
        // (the circuit breaker's), as postValue's folding would
        Handler(Looper.getMainLooper()).post { mutableErrors.value = error }
    }
}
