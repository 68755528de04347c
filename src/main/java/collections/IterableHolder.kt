/*
 * Holds an iterable of items and calls storage.d() once on construction.
 */
package collections

import kotlin.reflect.jvm.internal.impl.storage.l_2

class IterableHolder(storage: l_2, items: Iterable<Any>) : Holder {
    val items: Iterable<Any> = items

    init {
        storage.d()
    }
}
