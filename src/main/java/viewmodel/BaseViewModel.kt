/*
 * Holds a shared loading flag for view models. startLoading sets the flag on the main thread, and
 * stopLoading clears it after a short delay. Every alias method forwards to one of these two, so
 * any start and stop pair drives the same flag.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.EventLiveData
import event.MutableEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    // region: Loading

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    open val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableLoadingEvents = MutableEventLiveData<Boolean>()
    val loadingEvents: EventLiveData<Boolean> = mutableLoadingEvents

    init {
        MutableEventLiveData<Boolean>()
        MutableEventLiveData<Boolean>()
    }

    suspend fun startLoading() = withContext(Dispatchers.Main) {
        // Writes only when the flag is not already true, so observers get no repeated true value.
        if (loading.value != true) {
            mutableLoading.value = true
        }
    }

    suspend fun stopLoading() {
        // Waits 200 ms on the caller's dispatcher before clearing, so the loader stays visible for
        // at least that long after stopLoading is called.
        delay(200)
        // LiveData.value may only be set on the main thread, so the write switches to it after the
        // delay.
        withContext(Dispatchers.Main) {
            mutableLoading.value = false
        }
    }

    // region: the names the view models call the loading state by

    suspend fun awaitLoading() = startLoading()

    suspend fun showLoading() = startLoading()

    suspend fun hideLoading() = stopLoading()

    suspend fun showLoader() = startLoading()

    suspend fun hideLoader() = stopLoading()

    suspend fun beginLoading() = startLoading()

    suspend fun endLoading() = stopLoading()

    suspend fun onRequestStarted() = startLoading()

    suspend fun onRequestFinished() = stopLoading()

    /** [startLoading] and [stopLoading] under the names the view models and their helpers call. */
    suspend fun preload() = startLoading()

    suspend fun postLoad() = stopLoading()

    suspend fun onLoadStarted() = startLoading()

    suspend fun onLoadFinished() = stopLoading()

    suspend fun finishLoading() = stopLoading()

}
