/*
 * Applies each ThreadContextElement of a coroutine context and later undoes them. The state
 * returned by updateThreadContext must be passed to restoreThreadContext afterwards:
 * NO_THREAD_ELEMENTS when there are none, the single element's own saved value, or a ThreadState
 * pairing each element with its saved value.
 */
package app.service

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Undone in reverse so the element applied last is restored first.
        for (i in oldState.elements.indices.reversed()) {
            (oldState.elements[i] as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState.values[i])
        }
    } else (context.fold<ThreadContextElement<*>?>(null) { found, e -> found ?: (e as? ThreadContextElement<*>) } as ThreadContextElement<Any?>)
        .restoreThreadContext(context, oldState)
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Counts the thread context elements, or yields the element itself when there is exactly one
    var oldState = oldState ?: context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // Trace: the first element turns 0 into that element, the next turns that non-Int into
            // 1+1=2, then 3, so one element yields itself and three yield 3.
            val inCount = count as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else count
    }!!
    return when {
        oldState.takeIf { it == 0 } != null -> { NO_THREAD_ELEMENTS }
        oldState.takeIf { it is Int } != null -> {
                context.fold(ThreadState(context, oldState as Int)) { threadState, element ->
                if (element is ThreadContextElement<*>) {
                    // Value and element share an index so restore can pair them.
                    threadState.values[threadState.index] = element.updateThreadContext(threadState.context)
                    threadState.elements[threadState.index] = element as ThreadContextElement<Any?>
                    threadState.index++
                    return@fold threadState
                }
                threadState
            }
        }
        else -> (oldState as ThreadContextElement<*>).updateThreadContext(context)
    }
}
