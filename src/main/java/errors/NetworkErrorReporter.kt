package errors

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
        mutableErrors.postValue(error)
    }
}
