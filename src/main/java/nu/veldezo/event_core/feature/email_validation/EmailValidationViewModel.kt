package nu.veldezo.event_core.feature.email_validation

import javax.inject.Inject
import viewmodel.BaseViewModel

/**
 * Declares no members; the fragment observes only what BaseViewModel provides.
 */
class EmailValidationViewModel @Inject internal constructor() : BaseViewModel() {

}
