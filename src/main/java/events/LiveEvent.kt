package events

import androidx.lifecycle.Observer
import event.EventLiveData

/**
 * Single-shot LiveData under the names the timeline imports: the app's [EventLiveData].
 */
open class LiveEvent<T>(sticky: Boolean = true) : EventLiveData<T>(sticky) {

    companion object {
        /**
         * Hands a value of [source] on to [observer].
         */
        @JvmStatic
        fun dispatch(observer: Observer<Any?>, source: LiveEvent<*>, value: Any?) {
            observer.onChanged(value)
        }
    }
}

class MutableLiveEvent<T>(isSticky: Boolean = true) : LiveEvent<T>(isSticky)
