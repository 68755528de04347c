package event

/**
 * The writable form of [EventLiveData].
 */
class MutableEventLiveData<T>(sticky: Boolean = true) : EventLiveData<T>(sticky) {

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
