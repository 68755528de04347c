package event

/**
 * The writable side of an [EventLiveData], as view models hold it privately.
 */
class MutableEventLiveData<T>(sticky: Boolean = true) : EventLiveData<T>(sticky)
