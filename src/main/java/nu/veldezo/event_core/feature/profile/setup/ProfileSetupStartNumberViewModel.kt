package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import app.ext.Transformations
import app.repository.ProfileRepository
import app.util.combineLatest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status
import viewmodel.BaseViewModel

/** The start-number page's state: the link request running, the page done (linked or skipped), or awaiting input. */
sealed class ProfileStartNumberLinkState {
    object Loading : ProfileStartNumberLinkState()

    object Loaded : ProfileStartNumberLinkState()

    object None : ProfileStartNumberLinkState()
}

/** A refused start number: the server's message, and whether the number is in the event's list (taken) or not. */
data class StartNumberFormError(val message: String?, val isInList: Boolean)

/**
 * The set-up wizard's start-number page: links the typed number to the profile (as the start-number sheet does), or
 * skips; either ends the page.
 */
@HiltViewModel
class ProfileSetupStartNumberViewModel @Inject constructor(private val repository: ProfileRepository) : BaseViewModel() {

    private val startNumberInput = MutableLiveData<String>()
    val startNumber: LiveData<String> = Transformations.distinctUntilChanged(startNumberInput)

    private val linkStateInput = MutableLiveData<ProfileStartNumberLinkState>(ProfileStartNumberLinkState.None)
    val linkState: LiveData<ProfileStartNumberLinkState> = linkStateInput

    private val formErrorInput = MutableLiveData<StartNumberFormError>()
    val formError: LiveData<StartNumberFormError> = formErrorInput

    /** Emits on every edit; the page clears its errors then. */
    val inputValid: LiveData<Boolean> = Transformations.map(startNumber) { it.isNotBlank() }

    val canSubmit: LiveData<Boolean> = Transformations.map(combineLatest(startNumber, linkState)) { (text, state) ->
        !text.isNullOrBlank() && state != ProfileStartNumberLinkState.Loading
    }

    fun setStartNumber(number: String) {
        startNumberInput.value = number
    }

    fun skip() {
        linkStateInput.value = ProfileStartNumberLinkState.Loaded
    }

    /** Saves the number in the event settings; a taken (409) or unknown (422) number comes back as a form error. */
    fun connect() {
        linkStateInput.value = ProfileStartNumberLinkState.Loading
        viewModelScope.launch {
            val result = repository.updateProfile(
                mapOf("event_settings" to mapOf("start_number" to startNumberInput.value))
            )
            val error = result.error
            if (result.status == Status.SUCCESS) {
                linkStateInput.value = ProfileStartNumberLinkState.Loaded
                return@launch
            }
            when (error?.code) {
                null -> Unit
                409, 422 -> formErrorInput.value = StartNumberFormError(
                    error.message ?: error.errors?.values?.flatten()?.firstOrNull(), error.code == 409
                )
                else -> ErrorHandler.handle(error)
            }
            linkStateInput.value = ProfileStartNumberLinkState.None
        }
    }
}
