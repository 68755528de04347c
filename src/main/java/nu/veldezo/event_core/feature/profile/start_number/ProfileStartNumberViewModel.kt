package nu.veldezo.event_core.feature.profile.start_number

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.article.bind.ArticleDataSource
import app.error.ErrorHandler
import app.ext.mirror
import app.repository.ProfileRepository
import app.util.combineLatest
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import feature.startnumber.unlinkStartNumber
import viewmodel.BaseViewModel

internal class ProfileStartNumberViewModel(
    internal val repository: ProfileRepository,
    val analytics: ArticleDataSource,
) : BaseViewModel() {

    private val startNumberInput = MutableLiveData<String>()
    /**
     * Repeated identical values are dropped, so the fragment does not rewrite its input for the
     * same number.
     */
    val startNumber: LiveData<String> = Transformations.distinctUntilChanged(startNumberInput)

    sealed class LinkState {
        object NotConnected : LinkState()

        object Unknown : LinkState()

        object Available : LinkState()

        data class Invalid(val code: Int) : LinkState()

        data class Linked(val participant: Participant) : LinkState()
    }

    private val linkStateInput = MutableLiveData<LinkState>()
    val linkState: LiveData<LinkState> = linkStateInput

    private val inputValidInput = MutableLiveData<Boolean>()
    val inputValid: LiveData<Boolean> = inputValidInput

    private val formErrorTrigger = MutableLiveData<Boolean>()
    val formError = formErrorTrigger.mirror()

    val canSubmit: LiveData<Boolean> = Transformations.map(
        combineLatest(startNumberInput, linkState),
        SubmitEnabledMapper()
    )

    private class SubmitEnabledMapper : Function<Pair<String?, LinkState>, Boolean> {
        override fun apply(pair: Pair<String?, LinkState>): Boolean {
            val (text: String?, state: LinkState) = pair
            // Submitting is allowed with any non-empty text, or with empty text when already
            // linked. For example, "" with Linked gives true, and "" with Available gives false.
            return !text.isNullOrEmpty() || state is LinkState.Linked
        }
    }

    fun showFormError() {
        formErrorTrigger.value = true
    }

    fun updateLinkState(profile: Profile) {
        linkStateInput.value = if (profile.isLinked) {
            // isLinked is expected to imply a participant; if it is null, this call throws.
            LinkState.Linked(profile.participant!!)
        } else {
            // Check if available for signing up or not
            if (profile.eventSettings?.eventId != null && profile.participant == null) {
                LinkState.Available
            } else {
                LinkState.NotConnected
            }
        }
    }


    fun setStartNumber(number: String) {
        startNumberInput.value = number
    }

    fun setInputValid(input: Boolean) {
        inputValidInput.value = input
    }

    // The names the settings and setup screens call these by.
    @Suppress("PropertyName")
    internal val _linkState: MutableLiveData<LinkState>
        get() = linkStateInput

    fun onStartNumberTextChanged(number: String) = setStartNumber(number)

    fun link() = updateStartNumber()

    fun connect() = updateStartNumber()

    fun unlink() {
        viewModelScope.launch { unlinkStartNumber() }
    }

    fun updateStartNumber() {
        viewModelScope.launch {
            showLoader()

            val result = repository.updateProfile(
                mapOf(
                    "event_settings" to mapOf(
                        "start_number" to startNumberInput.value
                    )
                )
            )

            when (result.status) {
                Status.SUCCESS -> {
                    val updatedProfile = result.data
                    val participant = updatedProfile?.participant

                    analytics.tracker.log(LoggedEvent("connect_start_number_result_success", EventParams.Standard()))

                    // Linked only if the returned participant has the number currently in the
                    // input. The input is read after the request, so a number typed meanwhile
                    // gives Available.
                    if (participant != null && participant.startNumber == startNumberInput.value) {
                        linkStateInput.value = LinkState.Linked(participant)
                    } else {
                        linkStateInput.value = LinkState.Available
                    }
                }
                Status.ERROR -> result.error?.let {
                    analytics.tracker.log(LoggedEvent("connect_start_number_result_failure", EventParams.Standard()))

                    // A conflict or unprocessable response becomes Invalid and keeps its code for
                    // display. Other errors go to the shared handler. An ERROR result with no
                    // error object changes nothing.
                    when (it.code) {
                        409 /* CONFLICT */,
                        422 /* UNPROCESSABLE_ENTITY */,
                        -> {
                            linkStateInput.value = LinkState.Invalid(it.code)
                        }
                        else -> ErrorHandler.handle(it)
                    }
                }
            }

            // Runs after both the success and error paths.
            hideLoader()
        }
    }
}
