package app.lifecycle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * The class form of lifecycle's LiveData transformations; since lifecycle 2.6 Kotlin code reaches them only as
 * extension functions.
 */
object Transformations {
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y): LiveData<Y> = source.map(mapFunction)

    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y> = source.map { mapFunction.apply(it) }

    fun <X, Y> switchMap(source: LiveData<X>, switchMapFunction: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(switchMapFunction)

    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}
