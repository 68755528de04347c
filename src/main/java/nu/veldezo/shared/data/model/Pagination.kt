package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

/** Pagination of a list answer (see [PaginationJsonAdapter] for the keys). */
@JsonClass(generateAdapter = true)
data class Pagination(
    val total: Int,
    val count: Int,
    val perPage: Int,
    val currentPage: Int,
    val totalPages: Int,
    @JvmField val links: Links
)
