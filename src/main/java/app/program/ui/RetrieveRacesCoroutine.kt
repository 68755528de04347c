/*
 * Suspend extension that fetches races with their route via the repository.
 */
package app.program.ui

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.program.ProgramViewModel

// Coroutines

suspend fun ProgramViewModel.retrieveRaces() {
    dataOrNull(repository.retrieveRacesWithRoute())
}
