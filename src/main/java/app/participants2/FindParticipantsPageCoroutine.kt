/*
 * Loads the participants page at a link through apiCall and appends any returned data, passing
 * false; a null result appends nothing.
 */
package app.participants2

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

suspend fun FindParticipantsViewModel.findParticipantsPageCoroutine(link: String) {
    apiCall { raceRepository.retrieveParticipantsWithUrl(link) }.dataOrNull?.let {
        appendParticipants(it, false)
    }
}
