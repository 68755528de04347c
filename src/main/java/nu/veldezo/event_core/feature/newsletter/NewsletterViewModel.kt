package nu.veldezo.event_core.feature.newsletter

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.newsletter.onSignUpClicked
import kotlinx.coroutines.launch
import app.ext.mirror
import app.repository.ProfileRepository
import viewmodel.BaseViewModel

class NewsletterViewModel @ViewModelInject constructor(
    val repository: ProfileRepository
) : BaseViewModel() {

    /**
     * Values are written to subscribedAt; the fragment observes subscribed, which comes from it
     * through mirror.
     */
    val subscribedAt = MutableLiveData<Boolean>()
    val subscribed: LiveData<Boolean> = subscribedAt.mirror()

    /** The name onSignUpClicked (app.newsletter) writes the subscription under. */
    val subscribedState get() = subscribedAt

    suspend fun loadingStarted() = startLoading()

    suspend fun loadingFinished() = stopLoading()

    /** The sign-up button: stores the newsletter choice in the profile's event settings. */
    fun signUp() {
        viewModelScope.launch { onSignUpClicked() }
    }
}
