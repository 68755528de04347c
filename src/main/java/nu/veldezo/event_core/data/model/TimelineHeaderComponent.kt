/*
 * Models the parts of a timeline header as a sealed hierarchy, so one header list can hold
 * counters, buttons and statistics blocks side by side. Value is a number-and-label pair used
 * inside Statistics; it is not a subtype, so it cannot stand in the header on its own.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * A component of the timeline header; the subtype is chosen by the "type" field (see
 * [TimelineHeaderComponentJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
sealed class TimelineHeaderComponent {
    /** A countdown to date. */
    @JsonClass(generateAdapter = true)
    data class Counter(
        val title: String,
        val date: ZonedDateTime
    ) : TimelineHeaderComponent()

    /**
     * A header button; only text is required, and the colours, icon and url default to null.
     */
    @JsonClass(generateAdapter = true)
    data class Button(
        val text: String,
        @Json(name = "text_color") val textColor: HeaderButtonColor? = null,
        val icon: Icon? = null,
        @Json(name = "icon_color") val iconColor: HeaderButtonColor? = null,
        @Json(name = "background_color") val backgroundColor: HeaderButtonColor? = null,
        val url: String? = null
    ) : TimelineHeaderComponent()

    /**
     * A block of figures under an optional title; an absent values list becomes empty.
     */
    @JsonClass(generateAdapter = true)
    data class Statistics(
        val title: String? = null,
        val values: List<Value> = emptyList()
    ) : TimelineHeaderComponent()

    /**
     * One figure of a Statistics block, as a whole number with its label; both fields are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class Value(
        val value: Long,
        val label: String
    )
}
