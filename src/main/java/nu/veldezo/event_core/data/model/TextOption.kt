package nu.veldezo.event_core.data.model

/** One choice of a text picker filter: the value sent and the text shown. */
data class TextOption(
    val key: String,
    val value: String
)
