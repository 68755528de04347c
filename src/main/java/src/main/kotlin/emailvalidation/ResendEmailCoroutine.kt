package emailvalidation

import app.register.RegisterRepository
import nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel

suspend fun EmailValidationViewModel.resendEmail(email: String) {
    beginLoading()
    // The done event fires only when a user is found for this email.
    RegisterRepository.findUserByEmail(email)?.let {
        _doneEvents.value = true
    }
    endLoading()
}
