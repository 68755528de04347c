/*
 * Holds the saved-events screen state: a nullable pagination that the fragment reads, one integer
 * LiveData exposed under three names, and a list mirroring the favourites cache.
 */
package nu.veldezo.event_core.feature.saved_events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import viewmodel.BaseViewModel

class SavedEventsViewModel(
    val repository: EventRepository
) : BaseViewModel() {

    @JvmField
    var pagination: Pagination? = null

    val pageNumber = MutableLiveData<Int>()
    /**
     * Same object as pageNumber, so writes through pageNumber or savedCount reach these observers.
     */
    val pageNumberData: LiveData<Int> = pageNumber

    /** [pageNumber] as the saved-events observer counts a toggle into it. */
    @JvmField
    val savedCount: MutableLiveData<Int> = pageNumber

    val savedEvents: LiveData<List<Event>> = MediatorLiveData<List<Event>>().apply {
        // The DAO source is observed only while the mediator has an active observer, and each
        // emission replaces the whole list.
        addSource(repository.favouriteEventsCacheDao.getAllFavourites()) { favoriteEvents ->
            value = favoriteEvents
        }
    }
}
