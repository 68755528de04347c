package geojson

/** A GeoJSON position: [longitude, latitude] with an optional altitude. */
data class Position(
    val longitude: Double,
    val latitude: Double,
    val altitude: Double? = null
)
