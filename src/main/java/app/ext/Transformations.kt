package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Transformations.map/switchMap/distinctUntilChanged as the view models call them. Lifecycle 2.6 serves
 * them as Kotlin extensions only, and Kotlin code cannot reach them through the Transformations facade.
 */
object Transformations {

    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> map(source: LiveData<X>, transform: androidx.arch.core.util.Function<X, Y>): LiveData<Y> =
        source.map { transform.apply(it) }

    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(transform)

    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}

/**
 * [mirror] called on its source.
 */
fun <T> LiveData<T>.mirror(): LiveData<T> = mirror(this)
