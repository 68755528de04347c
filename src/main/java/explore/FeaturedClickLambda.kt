/*
 * Handles a tap on a featured update. It logs an "explore_click_featured" analytics event through
 * the view model's settings store, then navigates to the article bottom sheet for that update's
 * id.
 */
package explore

import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.navigation.ArticleBottomSheetArgs
import navigation.navigate
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.explore.ExploreFragment

class FeaturedClickLambda(private val fragment: ExploreFragment) :
    Function1<ListUpdate.Featured, Unit> {
    override fun invoke(featured: ListUpdate.Featured) {
        fragment.viewModel.settingsStore.analytics.log(
            LoggedEvent("explore_click_featured", EventParams.Featured())
        )

        fragment.navController navigate ArticleBottomSheetArgs(featured.id)
    }
}
