/*
 * Suspends while the repository fetches the last passings; the returned data is discarded.
 */
package app.tracking2

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.tracking.TrackingViewModel

suspend fun TrackingViewModel.retrievePassings() {
    poiRepository.retrieveLastPassings().dataOrNull()
}
