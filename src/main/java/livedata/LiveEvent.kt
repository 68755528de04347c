package livedata

import androidx.lifecycle.Observer
import event.EventLiveData

/**
 * Single-shot LiveData under the name TimelineObserver imports: the app's [EventLiveData].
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

/**
 * The writable [LiveEvent], as the setup wizard declares its events.
 */
open class MutableLiveEvent<T>(sticky: Boolean = true) : LiveEvent<T>(sticky)
