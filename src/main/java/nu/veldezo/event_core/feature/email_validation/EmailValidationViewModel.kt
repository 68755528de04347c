package nu.veldezo.event_core.feature.email_validation

import event.EventLiveData
import javax.inject.Inject
import viewmodel.BaseViewModel

/**
 * The fragment observes only what BaseViewModel provides.
 */
class EmailValidationViewModel @Inject internal constructor() : BaseViewModel() {
    /** A sent e-mail, as emailvalidation.resendEmail reports it: the loading events the screen closes on. */
    internal val _doneEvents: EventLiveData<Boolean> get() = loadingEvents

}
