package nu.veldezo.event_core.feature.newsletter

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

}
