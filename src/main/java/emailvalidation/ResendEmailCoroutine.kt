package emailvalidation

import app.ext.dataOrNull
import di.sportid.SportIdKoin
import nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel
import nu.veldezo.sportid.data.repository.SportIdRepository

suspend fun EmailValidationViewModel.resendEmail(email: String) {
    beginLoading()
    // The done event fires only when the account service took the request.
    SportIdKoin.getSportIdKoin().get<SportIdRepository>().resendVerification(email).dataOrNull()?.let {
        _doneEvents.value = true
    }
    endLoading()
}
