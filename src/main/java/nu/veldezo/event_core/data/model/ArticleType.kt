/*
 * Article kinds, each matched to its lowercase JSON string through @Json.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class ArticleType {
    @Json(name = "general") GENERAL,
    @Json(name = "featured") FEATURED
}
