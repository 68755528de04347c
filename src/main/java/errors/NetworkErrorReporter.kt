package errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * Hands the errors of failed API calls to the screen that shows them.
 */
object NetworkErrorReporter {

    private val mutableErrors = MutableLiveData<NetworkError>()
    val errors: LiveData<NetworkError> = mutableErrors

    /**
     * Safe to call from any thread.
     */
    fun report(error: NetworkError) {
        mutableErrors.postValue(error)
    }
}
