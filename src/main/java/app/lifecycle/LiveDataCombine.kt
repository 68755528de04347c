package app.lifecycle

import androidx.lifecycle.LiveData
import app.ext.combine

/** Pairs the latest values of both sources, as [combine]. */
fun <A, B> LiveData<A>.combineLatest(other: LiveData<B>): LiveData<Pair<A?, B?>> = combine(other)
