/*
 * Runs a SponsorRetrieveContinuation on the view model's repository through apiCall, then hands
 * the result to dataOrNull.
 */
package sponsor

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.sponsor.SponsorViewModel
import app.repository.SponsorRetrieveContinuation

suspend fun SponsorViewModel.retrieveSponsors() {
    val result = apiCall(SponsorRetrieveContinuation(repository, null))
    dataOrNull(result)
}
