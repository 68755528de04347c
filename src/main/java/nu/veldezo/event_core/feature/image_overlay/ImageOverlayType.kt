package nu.veldezo.event_core.feature.image_overlay

/**
 * Where the image overlay was opened from; sent as the "type" argument of ImageOverlayDirections.
 */
enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
}
