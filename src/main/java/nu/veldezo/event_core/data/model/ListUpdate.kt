/*
 * Models each kind of item in an update list as a subclass of one sealed type, so code handling a
 * ListUpdate can branch over every variant. Field names keep the JSON's snake_case spelling, which
 * lets the adapters map keys to constructor parameters one for one. The JSON "type" label that
 * picks a subclass is not a field here: ListUpdateJsonAdapter reads and writes it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
sealed class ListUpdate {
    /** Used in place of updates whose type is not known. */
    object Empty : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class Featured(
        val id: Long,
        val image_url: String,
        val title: String,
        val subtitle: String,
        val published_from: ZonedDateTime,
    ) : ListUpdate() {
        /** [image_url] and [published_from] as the featured cards read them. */
        val imageUrl: String get() = image_url
        val publishedFrom: ZonedDateTime get() = published_from
    }

    /**
     * Unlike Featured, image_url may be null, so a general update can come without an image.
     */
    @JsonClass(generateAdapter = true)
    data class General(
        val id: Long,
        val image_url: String?,
        val title: String,
        val subtitle: String,
        val sponsored: Boolean,
        val published_from: ZonedDateTime,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        val title: String,
        val participant: Participant,
        val published_from: ZonedDateTime,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        val title: String,
        val participant: Participant,
        val published_from: ZonedDateTime,
    ) : ListUpdate()

    /**
     * Sponsors and Partners have the same shape, down to the field name sponsors; only the "type"
     * label tells them apart.
     */
    @JsonClass(generateAdapter = true)
    data class Sponsors(
        val sponsors: List<Sponsor>,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class Partners(
        val sponsors: List<Sponsor>,
    ) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class Selfie(
        val id: Long,
        val image_url: String,
        val editable: Boolean = false,
        val published_from: ZonedDateTime,
    ) : ListUpdate() {
        /** [image_url] as the selfie tap hands it to the selfie sheet. */
        val imageUrl: String get() = image_url
    }
}
