package events

/**
 * The single-shot LiveData pair under the names the timeline imports.
 */
typealias LiveEvent<T> = livedata.LiveEvent<T>

class MutableLiveEvent<T>(isSticky: Boolean = true) : livedata.LiveEvent<T>(isSticky)
