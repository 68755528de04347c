/*
 * Loads a race by id, with isSharing true during the request; the result is discarded here.
 */
package app.share

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel

suspend fun retrieveRaceCoroutine(model: ShareResultViewModel, raceId: Long) {
    model.isSharing.setValue(true)
    model.raceRepository.retrieveRace(raceId).dataOrNull()
    model.isSharing.setValue(false)
}
