package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A component of the explore header, an image or a race map with a title, subtitle and a
 * button. The button's action navigates; without one, url is opened. The subtype is chosen by
 * the "type" field (see [ExploreHeaderComponentJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
sealed class ExploreHeaderComponent {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val buttonText: String?
    abstract val titleColor: HeaderButtonColor?
    abstract val iconRes: Icon?
    abstract val iconColor: HeaderButtonColor?
    abstract val buttonColor: HeaderButtonColor?
    abstract val button: ButtonAction?
    abstract val url: String?

    /** The header's components, as its adapter takes them: this one. */
    val items: List<ExploreHeaderComponent> get() = listOf(this)

    @JsonClass(generateAdapter = true)
    data class Image(
        override val title: String? = null,
        override val subtitle: String? = null,
        @Json(name = "button_text") override val buttonText: String? = null,
        @Json(name = "title_color") override val titleColor: HeaderButtonColor? = null,
        @Json(name = "icon") override val iconRes: Icon? = null,
        @Json(name = "icon_color") override val iconColor: HeaderButtonColor? = null,
        @Json(name = "button_color") override val buttonColor: HeaderButtonColor? = null,
        override val button: ButtonAction? = null,
        override val url: String? = null,
        @Json(name = "image_url") val imageUrl: String = ""
    ) : ExploreHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Map(
        override val title: String? = null,
        override val subtitle: String? = null,
        @Json(name = "button_text") override val buttonText: String? = null,
        @Json(name = "title_color") override val titleColor: HeaderButtonColor? = null,
        @Json(name = "icon") override val iconRes: Icon? = null,
        @Json(name = "icon_color") override val iconColor: HeaderButtonColor? = null,
        @Json(name = "button_color") override val buttonColor: HeaderButtonColor? = null,
        override val button: ButtonAction? = null,
        override val url: String? = null,
        val race: Race? = null
    ) : ExploreHeaderComponent()
}
