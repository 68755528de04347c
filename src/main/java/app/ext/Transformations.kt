package app.ext

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Transformations.map/switchMap/distinctUntilChanged as the view models call them, with a Kotlin
 * function or a Java Function. Lifecycle 2.6 serves them as Kotlin extensions only, and Kotlin code
 * cannot reach them through the Transformations facade.
 */
object Transformations {

    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y> =
        source.map { mapFunction.apply(it) }

    /** A source of nullable values may feed a LiveData of non-null ones, as the Java form allowed. */
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<out Y?>?): LiveData<Y> =
        source.switchMap { transform(it) as LiveData<Y>? }

    fun <X, Y> switchMap(source: LiveData<X>, switchMapFunction: Function<X, LiveData<Y>?>): LiveData<Y> =
        source.switchMap { switchMapFunction.apply(it) }

    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}
