package loading

import event.EventLiveData
import event.MutableEventLiveData

/** The filter sheet's loading state: the app's single-shot LiveData (event.EventLiveData) under this name. */
typealias LoadingState<T> = EventLiveData<T>

typealias MutableLoadingState<T> = MutableEventLiveData<T>
