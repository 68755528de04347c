package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event
import events.MutableEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    // region: Loading

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableLoadingEvents = MutableEvent<Boolean>()
    val loadingEvents: Event<Boolean> = mutableLoadingEvents

    init {
        MutableEvent<Boolean>()
        MutableEvent<Boolean>()
    }

    /**
     * LiveData.value may only be set on the main thread, and the check skips a redundant emit when
     * already loading.
     */
    suspend fun startLoading() = withContext(Dispatchers.Main) {
        if (loading.value != true) {
            mutableLoading.value = true
        }
    }

    suspend fun stopLoading() {
        // The 200 ms wait keeps the indicator showing briefly, so a very quick load does not flash
        // it off at once.
        delay(200)
        withContext(Dispatchers.Main) {
            mutableLoading.value = false
        }
    }
}
