package nu.veldezo.shared.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One page of a list answer: the items under "data" and the pagination. */
@JsonClass(generateAdapter = true)
data class PagedCollection<T>(
    @Json(name = "data") val items: List<T>,
    val pagination: Pagination? = null
) {
    /** The items, read as `data` by the participant pages. */
    val data: List<T> get() = items
}
