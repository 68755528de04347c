/*
 * Loads the participants page at a link through apiCall and appends any returned data to the
 * search view model. A null result appends nothing.
 */
package app.participants2

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel

suspend fun SearchParticipantsViewModel.searchParticipantsPageCoroutine(link: String) {
    apiCall { repository.retrieveParticipantsWithUrl(link) }.dataOrNull?.let {
        appendPage(it)
    }
}
