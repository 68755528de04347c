package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Pairs the latest values of both sources once [second] has a value; it emits again when either changes.
 */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B>> {
    val result = MediatorLiveData<Pair<A?, B>>()
    result.addSource(first) { value -> second.value?.let { result.value = value to it } }
    result.addSource(second) { value -> if (value != null) result.value = first.value to value }
    return result
}
