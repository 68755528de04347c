package livedata

import event.EventLiveData
import event.MutableEventLiveData

/**
 * The setup wizard's name for [EventLiveData]: each value is handled once.
 */
typealias LiveEvent<T> = EventLiveData<T>

typealias MutableLiveEvent<T> = MutableEventLiveData<T>
