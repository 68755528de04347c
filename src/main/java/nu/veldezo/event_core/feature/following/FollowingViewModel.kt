/*
 * Serves the followed participants straight from the repository's DAO, together with a flag saying
 * whether that list is null or empty. The flag is debounced by 300 ms on viewModelScope. refresh
 * launches the repository reload in viewModelScope and returns without waiting for it.
 */
package nu.veldezo.event_core.feature.following

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.debounce
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import app.article.bind.ArticleDataSource as Preferences
import app.repository.ParticipantsRepository
import javax.inject.Inject

@HiltViewModel
class FollowingViewModel @Inject constructor(
    val repository: ParticipantsRepository,
    val preferences: Preferences,
) : BaseViewModel() {

    /**
     * Get the followed participants so they can be displayed in the list.
     */
    val followedParticipants: LiveData<List<Participant>> =
        repository.participantDao.observeFollowedParticipants()

    // True when no participants are followed, debounced by 300 ms
    val showEmptyState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // A null list counts as empty, so it also shows the empty state.
        addSource(followedParticipants) { participants ->
            value = participants.isNullOrEmpty()
        }
    }.debounce(viewModelScope, 300)

    fun refresh() {
        // Work launched here is cancelled when the view model is cleared.
        viewModelScope.launch {
            repository.refreshFollowedParticipants()
        }
    }
}
