/*
 * Exposes the repository's races LiveData and launches one refreshRaces call in viewModelScope
 * when created; that coroutine is cancelled when the view model is cleared.
 */
package nu.veldezo.event_core.feature.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race
import app.repository.RaceRepository
import viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ProgramViewModel @Inject constructor(val repository: RaceRepository, val settings: ArticleDataSource) : BaseViewModel() {

    /**
     * Declared above init, so races is already assigned when the refresh is launched.
     */
    val races: LiveData<List<Race>> = repository.observeRaces()

    init {
        retrievesRaces()
    }

    private fun retrievesRaces() {
        viewModelScope.launch {
            repository.refreshRaces()
        }
    }

}
