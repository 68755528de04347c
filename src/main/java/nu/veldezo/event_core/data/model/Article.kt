/*
 * Carries one article as decoded from JSON, with snake_case properties matching the JSON keys and
 * camelCase getters that read the same values under other names.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Article(
    val id: Long,
    val type: ArticleType,
    val image_url: String?,
    val title: String,
    val subtitle: String,
    val contents: String,
    val btn_text: String?,
    val btn_url: String?,
    val published_from: ZonedDateTime,
    val featured: Boolean,
    val sponsored: Boolean
) {
    // The names the article sheet and its observers read the fields by.
    val text get() = contents
    val imageUrl get() = image_url
    val btnText get() = btn_text
    val btnUrl get() = btn_url
    val publishedFrom get() = published_from
}
