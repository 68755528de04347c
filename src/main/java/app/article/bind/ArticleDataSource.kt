package app.article.bind

import app.analytics.EventParams
import app.analytics.FirebaseTracker
import app.analytics.LoggedEvent

/**
 * The analytics wrapper each ViewModel is given: the shared [tracker], and [id], the number DI
 * gives the ViewModel it serves (0 to 28, one each).
 */
class ArticleDataSource(@JvmField val tracker: FirebaseTracker, val id: Int) {

    /**
     * The tracker under the name the view models read.
     */
    val analytics: FirebaseTracker get() = tracker

    /**
     * Logs the view of an article once its text has loaded.
     */
    fun update(articleId: Long, text: String) {
        tracker.logEvent(LoggedEvent("article_view", EventParams.UpdateView(articleId, text)))
    }
}
