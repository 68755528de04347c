/*
 * Forwards overlay, delete and upload requests to the selfie service, each with the selected event
 * id.
 */
package app.repository

import app.api.SelfieService
import app.event.EventSelection
import okhttp3.RequestBody

/**
 * Selfie overlays and selfies of the selected event; nothing is cached.
 */
class SelfieRepository(
    private val selfieService: SelfieService,
) {

    /**
     * The selected event id is read at each call, so changing the selection affects the next
     * request.
     */
    suspend fun getOverlays() = selfieService.getOverlays(EventSelection.selectedEventId)

    suspend fun deleteSelfieCall(selfieId: Long) = selfieService.deleteSelfie(selfieId, EventSelection.selectedEventId)

    suspend fun uploadSelfie(image: RequestBody, eventUse: Boolean) =
        selfieService.uploadSelfie(image, EventSelection.selectedEventId, eventUse)
}
