/*
 * Requests a newsletter subscription, bracketed by loading start and finish calls.
 */
package app.newsletter

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.newsletter.NewsletterViewModel

suspend fun NewsletterViewModel.onSignUpClicked() {
    loadingStarted()
    val response = repository.updateNewsletter(true)
    // State stays unchanged when no data returns.
    if (dataOrNull(response) != null) subscribedState.value = true
    loadingFinished()
}
