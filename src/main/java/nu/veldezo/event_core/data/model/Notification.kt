/*
 * Models the notifications the user sees as a sealed hierarchy of six data classes. Each subtype
 * supplies its own id and creation time through constructor overrides of the abstract members and
 * adds its own fields. Moshi decodes JSON into one subtype, which NotificationJsonAdapter picks
 * from the "category" field. The readAt and imageUrl getters let callers read shared fields
 * without checking the subtype first: each getter dispatches over the subtypes with a when.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A notification shown to the user. The concrete subtype is chosen by the "category" field
 * (see [NotificationJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
sealed class Notification {
    /**
     * Abstract so that each subtype declares it as a constructor parameter, where the JSON
     * adapters fill it.
     */
    abstract val id: Long
    abstract val created_at: ZonedDateTime

    /** [created_at], [read_at] and [image_url] under the names the notifications list reads. */
    val createdAt: ZonedDateTime get() = created_at

    /**
     * This when has no else branch, so it must name every subtype, and adding a subtype without a
     * branch here fails to compile.
     */
    val readAt: ZonedDateTime?
        get() = when (this) {
            is ParticipantStarted -> read_at
            is ParticipantPassed -> read_at
            is ParticipantFinished -> read_at
            is OfficialResults -> read_at
            is Article -> read_at
            is General -> read_at
        }

    /**
     * The else branch covers the three participant subtypes, which have no image_url, so they give
     * null. A new subtype that has an image stays null unless a branch is added for it.
     */
    val imageUrl: String?
        get() = when (this) {
            is OfficialResults -> image_url
            is Article -> image_url
            is General -> image_url
            else -> null
        }

    /**
     * The three participant subtypes have identical fields and differ only by class, so the
     * category label alone tells them apart.
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantPassed(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        override val id: Long,
        val title: String,
        val participant: Participant,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class OfficialResults(
        override val id: Long,
        val image_url: String?,
        val title: String,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class Article(
        override val id: Long,
        val image_url: String?,
        val title: String,
        val message: String,
        val article_id: Long,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification() {
        /**
         * Exposes article_id under the name the notifications list reads.
         */
        val articleId: Long get() = article_id
    }

    @JsonClass(generateAdapter = true)
    data class General(
        override val id: Long,
        val image_url: String?,
        val title: String,
        val message: String,
        override val created_at: ZonedDateTime,
        val read_at: ZonedDateTime?
    ) : Notification()
}
