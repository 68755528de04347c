package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** Absolute URLs of the neighbouring pages; null on the first or last page. */
@JsonClass(generateAdapter = true)
data class Links(
    val next: String? = null,
    val previous: String? = null
) {
    /** The names the ranking pages read [next] and [previous] by. */
    val link: String? get() = next
    val slug: String? get() = previous
}
