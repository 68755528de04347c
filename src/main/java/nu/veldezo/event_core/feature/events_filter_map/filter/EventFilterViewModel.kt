package nu.veldezo.event_core.feature.events_filter_map.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import email.EmailHelper
import loading.LoadingState
import loading.MutableLoadingState
import app.event.model.EventFilter
import viewmodel.BaseViewModel

class EventFilterViewModel(
    private val container: EmailHelper
) : BaseViewModel() {

    private val loadingMutable = MutableLoadingState<Boolean>()
    val loading2: LoadingState<Boolean> = loadingMutable

    /**
     * The stored filter is forwarded as is. The DAO source is only active while this LiveData has
     * active observers.
     */
    val filter: LiveData<EventFilter?> = MediatorLiveData<EventFilter?>().apply {
        addSource(container.participantDao.getFilter()) {
            value = it
        }
    }
}
