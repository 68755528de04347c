/*
 * Gives an event's detail screen its data, all keyed by the eventId LiveData that the screen sets.
 * Nothing emits until eventId holds a value. Each new id starts a refresh through the event
 * repository and switches the event stream to the DAO's observation of that id, so stored updates
 * reach observers. Sports follow from the event, while followed participants and races are each
 * loaded once per id.
 */
package nu.veldezo.event_core.feature.event_detail

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import app.repository.getFollowedParticipants
import app.repository.getRaces
import app.repository.refreshEvent
import viewmodel.BaseViewModel

class EventDetailViewModel @ViewModelInject constructor(
    val eventRepository: EventRepository,
    val sportRepository: ParticipantsRepository,
    val participantRepository: RaceRepository,
    val raceRepository: ArticleDataSource
) : BaseViewModel() {

    /** The analytics wrapper under the name the Java link listeners log through. */
    @JvmField
    val analytics: ArticleDataSource = raceRepository

    @JvmField
    val eventId: MutableLiveData<Long> = MutableLiveData()

    @JvmField
    val event: LiveData<Event?> = eventId.switchMap { id ->
        viewModelScope.launch {
            eventRepository.refreshEvent(id)
        }
        eventRepository.eventDao.observeEvent(id)
    }

    /**
     * A null event maps to an empty list. distinctUntilChanged compares by equals, so a refresh
     * with identical sports emits nothing.
     */
    val sports: LiveData<List<Sport>> = event.map { it?.allSports ?: listOf() }.distinctUntilChanged()

    val participants: LiveData<List<Participant>> = eventId.switchMap { id ->
        liveData<List<Participant>> {
            emit(sportRepository.getFollowedParticipants(id))
        }
    }

    val races: LiveData<List<Race>> = eventId.switchMap { id ->
        liveData<List<Race>> {
            emit(participantRepository.getRaces(id))
        }
    }
}
