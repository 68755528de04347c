package app.repository

import app.event.EventSelection
import app.service.ParticipantService

class ParticipantsRepository(
    val participantService: ParticipantService
) {
    /**
     * A failed fetch throws before save runs, so nothing is stored.
     */
    suspend fun retrieveParticipant(participantId: Long) {
        val result = participantService.getParticipant(participantId, EventSelection.selectedEventId)
        save(result)
    }

    /**
     * Passes search and number to the service unchanged; defaults are an empty search and no
     * number.
     */
    suspend fun retrieveParticipants(search: String? = "", number: Long? = null) {
        val result = participantService.getParticipants(EventSelection.selectedEventId, search, number)
        saveParticipants(result.data)
    }

    /**
     * Fetches from the url as given, without the selected event id.
     */
    suspend fun retrieveParticipantsWithUrl(url: String) {
        val participants = participantService.getParticipantsWithUrl(url)
        saveParticipants(participants.data)
    }
}
