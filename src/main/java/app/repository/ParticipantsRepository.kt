package app.repository

import app.api.ParticipantService
import app.cache.dao.LivePassingDao
import app.cache.dao.ParticipantDao2
import app.event.EventSelection
import app.ext.apiCall
import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Status
import resource.Result

class ParticipantsRepository(
    val participantService: ParticipantService,
    val participantDao: ParticipantDao2,
    private val livePassingDao: LivePassingDao,
) {

    fun observeParticipant(id: Long) = participantDao.observeParticipant(id)

    suspend fun getParticipant(id: Long) = participantDao.getParticipant(id)

    suspend fun retrieveFollowing(
        eventId: Long = EventSelection.selectedEventId
    ): Result<FollowingResponse> = apiCall {

        // -1 stands for no event id, so following across all events is fetched.
        val response = if (eventId != -1L) {
            // all is "event" only when no event is selected; otherwise it is null.
            val all = "event".takeIf { !EventSelection.hasSelectedEvent }
            participantService.getFollowing(eventId, all)
        } else participantService.getAllFollowing()

        // without a selected event, the following data of a single event is not cached
        if (eventId != -1L && !EventSelection.hasSelectedEvent) {
            return@apiCall response
        }

        participantDao.fetchByIds(response.participants.map { it.id })
        saveParticipants(response.participants)

        response
    }

    suspend fun retrieveParticipants(query: String? = null, cursor: Long? = null) = apiCall {
        val response =
            participantService.getParticipants(EventSelection.selectedEventId, query, cursor)
        saveParticipants(response.items)
        response
    }

    /**
     * The participant is saved only when the fetch succeeds.
     */
    suspend fun retrieveParticipant(participantId: Long): Result<Participant> = apiCall {
        participantService.getParticipant(participantId, EventSelection.selectedEventId)
            .also { save(it) }
    }

    /**
     * Fetches from the url as given, without the selected event id. A failed fetch throws before
     * anything is saved.
     */
    suspend fun retrieveParticipantsWithUrl(url: String): PagedCollection<Participant> {
        val participants = participantService.getParticipantsWithUrl(url)
        saveParticipants(participants.items)
        return participants
    }

    suspend fun followParticipant(id: Long, pincode: String?) = apiCall {
        participantService.followWithPincode(
            id,
            EventSelection.selectedEventId,
            mapOf("pincode" to pincode)
        ).also { save(it) }
    }

    suspend fun save(participant: Participant) {
        val old = getParticipant(participant.id)
        // Keeps the order already stored locally; a participant not yet stored gets null.
        participantDao.insert(participant.copy(order = old?.order))
    }

    suspend fun updateParticipant(participant: Participant) {
        participantDao.update(participant)
    }

    suspend fun unfollowParticipant(id: Long): Result<Participant> {
        val response = apiCall {
            participantService.unfollow(id, EventSelection.selectedEventId)
        }
        when (response.status) {
            Status.SUCCESS -> {
                // A success with no data is returned unchanged, and no cache is touched.
                val participant = response.data ?: return response
                save(participant)

                // The unfollowed participant's live passings for that chip and race are dropped
                // from the cache.
                livePassingDao.deleteByChipCodeAndRace(
                    participant.chip_code,
                    participant.race_id
                )
            }
            else -> return response
        }
        return response
    }

    suspend fun saveParticipants(list: List<Participant>) = participantDao.insertAll(list)

    /** The first page of the participants whose name or start number matches the term. */
    suspend fun searchParticipants(term: String?) = retrieveParticipants(query = term?.takeIf { it.isNotEmpty() })

    /** Follows with the code a scanned profile QR holds. */
    suspend fun follow(participantId: Long, code: String?) = followParticipant(participantId, code ?: "")

    suspend fun getFollowing() = retrieveFollowing()

    suspend fun refreshFollowedParticipants() = retrieveFollowing()
}
