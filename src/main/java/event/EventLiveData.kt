package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value reaches an observer once, not again when the observer
 * is registered anew (e.g. after a configuration change). A sticky event set while nobody
 * observes waits for the next observer; a non-sticky one is dropped.
 */
open class EventLiveData<T>(private val sticky: Boolean = true) : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T) {
        if (!sticky && !hasActiveObservers()) return
        pending.set(true)
        super.setValue(value)
    }
}

/** The writable side of an [EventLiveData]. */
class MutableEventLiveData<T>(sticky: Boolean = true) : EventLiveData<T>(sticky)
