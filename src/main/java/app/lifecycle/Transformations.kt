package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** The Java-style entry to lifecycle's Kotlin `map` transformation. */
object Transformations {
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
