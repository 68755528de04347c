package explore

import nu.veldezo.event_core.feature.explore.ExploreViewModel

/**
 * Suspend wrapper that calls the view model's retrieveExplore once.
 */
suspend fun retrieveExplore(model: ExploreViewModel ) {
    model.retrieveExplore()
}
