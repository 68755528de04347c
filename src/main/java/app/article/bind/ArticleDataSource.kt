package app.article.bind

import app.analytics.EventParams
import app.analytics.FirebaseTracker
import app.analytics.LoggedEvent

/**
 * The analytics wrapper each ViewModel is given: the shared [tracker], and [id], the number DI
 * gives the ViewModel it serves (0 to 28, one each).
 */
class ArticleDataSource(@JvmField val tracker: FirebaseTracker, val id: Int) {

    /** [tracker] under the name the screens (and the ranking list's Java click listener) log through. */
    @JvmField val analytics: FirebaseTracker = tracker

    /** [tracker] under the name the Java click listeners log through. */
    @JvmField val logger: FirebaseTracker = tracker

    /**
     * Logs the view of an article once its text has loaded.
     */
    fun update(articleId: Long, text: String) {
        tracker.logEvent(LoggedEvent("article_view", EventParams.UpdateView(articleId, text)))
    }

    /**
     * Logs the tap on a sponsor, by its name and slug.
     */
    fun select(slug: String?, name: String) {
        tracker.logEvent(LoggedEvent("sponsor_click", EventParams.SponsorSelected(name, slug.orEmpty())))
    }

    // Screen views, logged by the screens when their view is created.
    fun refresh() = screen("program_view")

    fun load() = screen("shortcuts_view")

    fun refreshSettings() = screen("explore_view")

    /** The following screen's view, and its scan button's tap. */
    fun onFollowingShown() = screen("following_view")

    fun onScanQrOpened() = screen("following_click_scan")

    /** The profile QR sheet's scan and share taps. */
    fun trackScanQr() = screen("profile_qr_click_scan")

    fun trackShareQr(participantId: Long) =
        tracker.logEvent(LoggedEvent("profile_qr_click_share", EventParams.ParticipantView(participantId)))

    // Shortcut taps on the explore page, by shortcut type.
    fun openCustomShortcut(shortcutId: Long, title: String) =
        tracker.logEvent(LoggedEvent("explore_click_shortcut", EventParams.ShortcutSelected(shortcutId, title)))

    fun openProgramShortcut() = screen("explore_click_program")

    fun openContactShortcut() = screen("explore_click_contact")

    fun openSelfieShortcut() = screen("explore_click_selfie")

    // Taps on the explore header's button and on the setup button.
    fun onHeaderActionClicked() = screen("explore_click_header")

    fun onSetupClicked() = screen("explore_click_setup")

    // Shortcut taps on the shortcut list, by shortcut type.
    fun trackCustom(shortcutId: Long, subtitle: String?) =
        tracker.logEvent(LoggedEvent("shortcuts_click_custom", EventParams.ShortcutSelected(shortcutId, subtitle.orEmpty())))

    fun trackProgram() = screen("shortcuts_click_program")

    fun trackContact() = screen("shortcuts_click_contact")

    fun trackSelfie() = screen("shortcuts_click_selfie")

    /** Logs the timeline's screen view. */
    fun track() = screen("timeline_view")

    fun trackFavoritesClick() = screen("live_tracking_click_favorites")

    /** Logs the notifications screen's view, when it is shown and when it is refreshed. */
    fun invalidate() = screen("notifications_view")

    /** The view of the screen this source serves: the circuit breaker (1), the race finish (16) or the rankings (17). */
    fun start() = screen(
        when (id) {
            16 -> "race_finish_view"
            17 -> "rankings_view"
            else -> "circuit_breaker_view"
        }
    )

    /** Logs the selfie screen's view. */
    fun clear() = screen("selfie_view")

    private fun screen(name: String) = tracker.logEvent(LoggedEvent(name, EventParams.EventInfo()))

    /**
     * Logs that the page of the view model this source serves was shown.
     */
    fun viewPageBanner() {
        tracker.logEvent(LoggedEvent("page_view", EventParams.EventInfo()))
    }

    // The timeline's taps: its favourites button shown, notifications, a started participant's
    // button, its shortcuts by type and its sponsors.
    fun logActionButtonShown() = screen("timeline_show_favorites")

    fun trackNotificationsClick() = screen("timeline_click_notifications")

    fun logParticipantStartedAction() = screen("timeline_click_participant_update_live")

    fun logContactShortcutClick() = screen("timeline_click_contact")

    fun logProgramShortcutClick() = screen("timeline_click_program")

    fun logSelfieShortcutClick() = screen("timeline_click_selfie")

    fun logCustomShortcutClick(shortcutId: Long, title: String) =
        tracker.logEvent(LoggedEvent("timeline_click_shortcut", EventParams.ShortcutSelected(shortcutId, title)))

    fun logSponsorClick(sponsorId: Long, name: String) =
        tracker.logEvent(LoggedEvent("timeline_click_sponsor", EventParams.UpdateView(sponsorId, name)))
}
