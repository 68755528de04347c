package nu.veldezo.event_core.feature.image_overlay

/** java.lang.String.concat, which Binder2 calls by that name. */
internal fun String.concat(other: String): String = this + other
