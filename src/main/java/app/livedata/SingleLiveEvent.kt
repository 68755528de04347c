package app.livedata

import androidx.lifecycle.LiveData
import app.ext.combine
import event.EventLiveData
import event.MutableEventLiveData

/**
 * The profile screens' name for [EventLiveData]: each value is handled once.
 */
typealias SingleLiveEvent<T> = EventLiveData<T>

typealias MutableSingleLiveEvent<T> = MutableEventLiveData<T>

/**
 * Pairs the latest values of both sources, as [combine] does.
 */
fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A?, B?>> = combine(other)
