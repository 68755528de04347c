package nu.veldezo.event_core.data.model

/**
 * [Icon.imageRes] in the getter form the shortcut rows call.
 */
fun Icon.getImageRes(): Int = imageRes
