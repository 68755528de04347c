package app.lazy

import com.bugsnag.android.TaskType
import m2.h_2

abstract class LazyRegistry {
    val lazies: MutableList<Lazy<*>> = mutableListOf()

    /**
     * Returns the recorded Lazy itself, so forcing the list initializes the delegates in place.
     */
    fun <T> registerLazy(initializer: () -> T) = lazy(initializer)
        .also { lazies.add(it) }

    /** Resolves every registered lazy on a background task and waits for it; failures are ignored. */
    @Suppress("UNUSED_EXPRESSION")
    fun forceAllInBackground(bgTaskService: h_2, taskType: TaskType) {
        runCatching {
            // get() blocks until every lazy resolves; one failure stops the rest and is swallowed.
            bgTaskService.e(taskType, Runnable { lazies.forEach { it.value } }).get()
        }
    }
}
