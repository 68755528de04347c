package geojson

/** A GeoJSON feature: an optional id and geometry, with string properties. */
data class Feature(
    val id: String?,
    val geometry: Geometry?,
    val properties: Map<String, String> = emptyMap()
)

data class FeatureCollection(val features: List<Feature>)
