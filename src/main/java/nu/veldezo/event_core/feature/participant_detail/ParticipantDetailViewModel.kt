package nu.veldezo.event_core.feature.participant_detail

import app.analytics.EventParams
import app.analytics.LoggedEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentManager
import app.event.model.EntityReference
import app.participant.detail.ParticipantRetrieveCoroutine
import eventmap.EventShare
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status
import app.article.bind.ArticleDataSource
import app.event.model.ParticipantStats
import app.ext.mirror
import java.time.Duration
import kotlinx.coroutines.Job
import app.ext.combine
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.participant.detail.ParticipantDuringTimerCoroutine
import viewmodel.BaseViewModel

/**
 * Represents the view model for the participant detail screen.
 */
class ParticipantDetailViewModel(
    val profileRepository: ProfileRepository,
    private val participantRepository: ParticipantsRepository,
    private val analytics: ArticleDataSource
) : BaseViewModel() {

    var profileJob: Job? = null

    // The user's profile
    val profile: LiveData<Profile> = profileRepository.getProfile()

    // The participant's ID
    val participantId = MutableLiveData<Long>()

    /**
     * A LiveData object that emits a participant object when the participant's ID changes.
     */
    val participant: LiveData<Participant> = participantId.switchMap {
        // switchMap drops the previous ID's source when the ID changes, and distinctUntilChanged
        // skips repeated equal participants so observers are not re-notified with identical data.
        participantRepository.observeParticipant(it).distinctUntilChanged()
    }

    var rankingsJob: Job? = null

    // The rankings visible state
    private val rankingsVisibleState = MutableLiveData<Boolean>()
    /**
     * Exposed as read-only LiveData so only this view model can change the value.
     */
    val rankingsVisible: LiveData<Boolean> = rankingsVisibleState

    var participantJob: Job? = null

    // The participant updates state
    private val participantUpdate = MutableLiveData<ParticipantStats>()
    val participantUpdates: LiveData<ParticipantStats> = participantUpdate

    // The running time shown during the race, updated each second, under the name the during page reads it by
    val durationText get() = participantName

    // The name the retrieve coroutine uses
    val repository get() = participantRepository

    /** [analytics] under the name the Java click listeners log through. */
    @JvmField val tracker: ArticleDataSource = analytics

    // The elapsed time
    val elapsedTime = MutableLiveData<Duration>()

    // The participant's name
    val participantName = MutableLiveData<String>()

    /**
     * Emits true when the participant with the provided ID is the one linked to the profile.
     */
    val isOwnParticipant: LiveData<Boolean> = combine(participantId, profile)
        .map { (participantId, profile) ->
            profile?.participant?.id == (participantId ?: -1L)
        }

    // The loading state
    val loadingState = MutableLiveData<Boolean>()
    override val loading = loadingState.mirror()

    // The error state
    val errorState = MutableLiveData<Boolean>()
    val error = errorState.mirror()

    /**
     * Tracks the click on the show rankings button
     * @param id the participant's ID
     */
    fun trackShowRankingsClick(id: Long) {
        analytics.tracker.track(
            LoggedEvent("participant_detail_click_show_rankings", EventParams.ParticipantId(id))
        )
    }

    /** [analytics] and [loading] under the names the detail sheet reads them by. */
    val analyticsRepository get() = analytics
    val isLoading get() = loading

    /** Asks the sheet to close. */
    val backNavigationEvent = MutableLiveData<Unit>()

    /** Fetches the participant; the participant source shows it once it is stored. */
    suspend fun retrieve(participantId: Long) = ParticipantRetrieveCoroutine(this, participantId).invoke()

    /**
     * "This is me": links the participant's start number to the profile (or unlinks it), as the profile's start
     * number link does; the stored profile then tells [isOwnParticipant]. A failure closes the sheet.
     */
    fun setIsOwnParticipant(isOwn: Boolean, save: Boolean) {
        if (!save) return
        val startNumber = participant.value?.startNumber ?: return
        viewModelScope.launch {
            loadingState.value = true
            val result = if (isOwn) {
                profileRepository.updateProfile(mapOf("event_settings" to mapOf("start_number" to startNumber)))
            } else {
                profileRepository.unlinkStartNumber()
            }
            loadingState.value = false
            if (result.status != Status.SUCCESS) errorState.value = true
        }
    }

    /** Shares a link to the participant. */
    fun shareParticipantProfile(fragmentManager: FragmentManager, context: Context) {
        val id = participantId.value ?: return
        analytics.tracker.track(LoggedEvent("participant_detail_click_share", EventParams.ParticipantId(id)))
        var activity: Context = context
        while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
        EventShare.share(activity as Activity, EntityReference.ParticipantReference(id))
    }

    /** [trackShowRankingsClick] under the name the ranking buttons' click listeners call. */
    fun openRanking(id: Long) = trackShowRankingsClick(id)

    /** Shows the participant's running time each second while the during page is shown. */
    suspend fun participantDuringTimerCoroutine(participant: Participant) =
        ParticipantDuringTimerCoroutine(this, participant).invoke()

    /**
     * Sets the rankings visibility
     * @param visible the visibility of the rankings
     */
    fun setRankingsVisible(visible: Boolean) {
        // Assigning value must happen on the main thread.
        rankingsVisibleState.value = visible
    }

    /**
     * Pushes the stats of the current participant to [participantUpdates]
     */
    fun refreshParticipant() {
        // A switchMap result only holds a value while something observes it, so this returns
        // early, leaving participantUpdates unchanged, until the participant is observed and
        // loaded.
        val participant = participant.value ?: return
        val progress = participant.progressAt()

        // Each call emits, even when the stats equal the previous ones.
        participantUpdate.value = progress
    }
}
