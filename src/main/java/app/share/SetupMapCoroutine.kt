/*
 * Initialises the share fragment's map, stops if the scope was cancelled, then observes the race
 * to draw it.
 */
package app.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

suspend fun setupMapCoroutine(coroutineScope: CoroutineScope, fragment: ShareResultFragment) {
    fragment.initMap()
    coroutineScope.ensureActive()

    // Raceline
    fragment.viewModel.race.observe(fragment.viewLifecycleOwner, RaceObserver(fragment))
}
