/*
 * Runs the explore view model's whole load sequence in a fixed order, between initialLoading and
 * finishLoading.
 */
package explore

import nu.veldezo.event_core.feature.explore.ExploreViewModel

suspend fun refreshData(model : ExploreViewModel) {
    model.initialLoading()
    model.retrieveUnreadCount()
    model.retrieveExplore()
    model.retrieveRaces()
    model.retrieveWidgets()
    model.retrieveLatestFeatured()
    model.retrieveContactInfo()
    model.finishLoading()
}
