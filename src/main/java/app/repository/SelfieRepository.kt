package app.repository

import app.api.SelfieService
import app.event.EventSelection

/**
 * Selfie overlays and selfies of the selected event; nothing is cached.
 */
class SelfieRepository(
    private val selfieService: SelfieService,
) {

    suspend fun getOverlays() = selfieService.getOverlays(EventSelection.selectedEventId)

    suspend fun deleteSelfieCall(selfieId: Long) = selfieService.deleteSelfie(selfieId, EventSelection.selectedEventId)
}
