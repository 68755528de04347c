package app.repository

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The participants followed in an event (RetrieveFollowingSuspend); empty when the call fails.
 */
suspend fun ParticipantsRepository.getFollowedParticipants(eventId: Long): List<Participant> =
    RetrieveFollowingSuspend(eventId, this).apiCall().dataOrNull()?.participants.orEmpty()

/**
 * The races of an event with their routes, cached; empty when the call fails.
 */
suspend fun RaceRepository.getRaces(eventId: Long): List<Race> =
    retrieveRacesWithRoute(id = eventId, withTimelines = false).dataOrNull().orEmpty()
