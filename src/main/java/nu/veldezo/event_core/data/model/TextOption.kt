package nu.veldezo.event_core.data.model

/** One choice of a text picker filter: the value sent and the text shown. */
data class TextOption(
    @JvmField val value: String,
    @JvmField val text: String
) {
    /** The shown text, as the picker's field reads it. */
    val label: String get() = text
}
