package app.events

import event.EventLiveData

/** The one-shot LiveData events under the names the settings screen reads. */
typealias Event<T> = EventLiveData<T>

/** The writable side; tryEmit posts, so it may be called from any thread. */
class MutableEvent<T> : EventLiveData<T>() {
    fun tryEmit(value: T): Boolean {
        postValue(value)
        return true
    }
}
