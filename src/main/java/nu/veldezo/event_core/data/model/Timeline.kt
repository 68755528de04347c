package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/**
 * The timeline of an event: header components, shortcuts and one page of updates. Also the
 * single row of the Room `timeline` table.
 */
@JsonClass(generateAdapter = true)
data class Timeline(
    @JvmField val id: Long,
    @JvmField val pagination: Pagination? = null,
    @JvmField val header: List<TimelineHeaderComponent> = emptyList(),
    @JvmField val shortcuts: List<ListShortcut> = emptyList(),
    @JvmField val updates: List<ListUpdate> = emptyList()
) {
    /** The updates under the name the timeline screen reads and copies them by. */
    val items: List<ListUpdate> get() = updates

    fun copy(items: List<ListUpdate>) = copy(updates = items)
}
