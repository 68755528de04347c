/*
 * Routes a tapped timeline item by its runtime type: each known type logs an analytics event where
 * one applies, then navigates or opens a url. The branches form an if-else chain, so only the
 * first matching type is handled, and an item of any other type does nothing. Navigation goes
 * through the fragment's nav controller via ViewUtils.navigateSafe.
 */
package app.timeline

import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.ext.openUrl
import app.navigation.ArticleBottomSheetArgs
import app.navigation.ViewUtils
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

class TimelineItemClickHandler(val fragment: TimelineFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is UpdateHeaderType) {
            // Only the info and partners headers are logged before navigating; other header types
            // go straight to navigation.
            when (item) {
                UpdateHeaderType.INFO -> fragment.timelineViewModel.analyticsTracker.analytics.logEvent(
                    LoggedEvent("timeline_click_shortcuts_see_all", EventParams.EventInfo())
                )

                UpdateHeaderType.PARTNERS -> fragment.timelineViewModel.analyticsTracker.analytics.logEvent(
                    LoggedEvent("timeline_click_partners_see_all", EventParams.EventInfo())
                )

                else -> {}
            }
            // A header whose getDirections returns null is still logged but does not navigate.
            val directions = item.getDirections()
            if (directions != null) ViewUtils.navigateSafe(
                fragment.navController,
                directions
            )
        } else if (item is ListShortcut) {
            val directions = item.directions()
            // A shortcut without directions is not logged; a url shortcut opens its url. An
            // unknown type string navigates without logging.
            if (directions != null) {
                // Custom shortcuts are the only ones logged with their id and title.
                when (item.type) {
                    "contact" -> fragment.timelineViewModel.analyticsTracker.logContactShortcutClick()
                    "program" -> fragment.timelineViewModel.analyticsTracker.logProgramShortcutClick()
                    "selfie" -> fragment.timelineViewModel.analyticsTracker.logSelfieShortcutClick()
                    "custom" -> fragment.timelineViewModel.analyticsTracker.logCustomShortcutClick(
                        item.id,
                        item.title
                    )

                    else -> {}
                }
                ViewUtils.navigateSafe(fragment.navController, directions)
            } else if (item.type == "url") {
                // Only reached when directions are null; a url shortcut that has directions
                // navigates instead of opening its url.
                openUrl(fragment, item.url)
            }
        } else if (item is ListUpdate.Featured) {
            // Featured and general updates are handled alike: the view model records the title
            // click, then the article bottom sheet opens for the item's id.
            fragment.timelineViewModel.onEventTitleClick(item.id, item.title)

            ViewUtils.navigateSafe(fragment.navController, ArticleBottomSheetArgs(item.id))
        } else if (item is ListUpdate.General) {
            fragment.timelineViewModel.onEventTitleClick(item.id, item.title)

            ViewUtils.navigateSafe(fragment.navController, ArticleBottomSheetArgs(item.id))
        } else if (item is ListUpdate.ParticipantStarted) {
            // Started and finished updates log distinct event names with the participant id, but
            // both open the same participant marker destination.
            fragment.timelineViewModel.analyticsTracker.analytics.logEvent(
                LoggedEvent(
                    "timeline_click_participant_update_started",
                    EventParams.ParticipantView(item.participant.id)
                )
            )

            ViewUtils.navigateSafe(fragment.navController, item.participant.createMarker())
        } else if (item is ListUpdate.ParticipantFinished) {
            fragment.timelineViewModel.analyticsTracker.analytics.logEvent(
                LoggedEvent(
                    "timeline_click_participant_update_finished",
                    EventParams.ParticipantView(item.participant.id)
                )
            )

            ViewUtils.navigateSafe(fragment.navController, item.participant.createMarker())
        } else if (item is ListUpdate.Selfie) {
            // Selfie updates are logged by id with a null second parameter, then navigate with the
            // image url and id.
            fragment.timelineViewModel.analyticsTracker.analytics.logEvent(
                LoggedEvent(
                    "timeline_click_selfie_update",
                    EventParams.UpdateView(item.id, null)
                )
            )

            ViewUtils.navigateSafe(
                fragment.navController,
                TimelineToZenmeVexArgs(item.imageUrl, item.id)
            )
        } else if (item is Sponsor) {
            // Sponsor clicks log id and name, then open the sponsor's url through openUrl rather
            // than the nav graph.
            fragment.timelineViewModel.analyticsTracker.logSponsorClick(item.id, item.name)

            openUrl(fragment, item.url)
        }
    }
}
