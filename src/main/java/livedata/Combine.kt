package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of two sources, emitted whenever either changes. */
fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    app.ext.combine(first, second)

/** The latest values of three sources, emitted whenever any changes. */
fun <A, B, C> combine(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    MediatorLiveData<Triple<A?, B?, C?>>().apply {
        val update = { _: Any? -> value = Triple(first.value, second.value, third.value) }
        addSource(first, update)
        addSource(second, update)
        addSource(third, update)
    }
