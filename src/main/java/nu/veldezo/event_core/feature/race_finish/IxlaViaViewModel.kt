package nu.veldezo.event_core.feature.race_finish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import app.article.bind.ArticleDataSource
import app.repository.ParticipantsRepository
import nu.veldezo.event_core.data.model.Participant
import viewmodel.BaseViewModel

/**
 * tracker is public because the dialog starts it itself. Each new raceIdInput switches participant
 * to that ID's repository stream.
 */
class IxlaViaViewModel(
    private val repository: ParticipantsRepository,
    val tracker: ArticleDataSource,
) : BaseViewModel() {

    /**
     * The ID used to look up the participant
     */
    val raceIdInput = MutableLiveData<Long>()

    /**
     * The participant for [raceIdInput], only emitted when it changes
     */
    val participant: LiveData<Participant> =
        raceIdInput.switchMap { mappedId -> repository.observeParticipant(mappedId) }.distinctUntilChanged()

}
