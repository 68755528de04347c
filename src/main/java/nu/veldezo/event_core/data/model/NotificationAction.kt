/*
 * Parcelable set of actions tied to notifications. ParticipantDetail, LiveTracking and
 * ArticleAction carry the ids they need, and Dismiss carries none.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class NotificationAction : Parcelable {

    @Parcelize
    data class ParticipantDetail(
        @JvmField val participantId: Long
    ) : NotificationAction()

    @Parcelize
    data class LiveTracking(
        @JvmField val participantId: Long,
        @JvmField val raceId: Long
    ) : NotificationAction()

    @Parcelize
    data class ArticleAction(
        @JvmField val articleId: Long
    ) : NotificationAction() {
        /**
         * Prints "Article" rather than the class name "ArticleAction".
         */
        override fun toString(): String = "Article(articleId=$articleId)"
    }

    @Parcelize
    object Dismiss : NotificationAction()
}
