/*
 * Maps each GeoJSON geometry or feature kind to its exact "type" text in both directions:
 * convertToString gives the text to write, and fromString scans the constants in order.
 */
package nu.veldezo.event_core.data.model.geojson

/**
 * The GeoJSON "type" values. fromString throws IllegalArgumentException for any other text.
 */
enum class GeometryType(private val value: String) {
    POINT("Point"),
    MULIT_POINT("MultiPoint"),
    LINESTRING("LineString"),
    MULTI_LINE_STRING("MultiLineString"),
    POLYGON("Polygon"),
    MULTI_POLYGON("MultiPolygon"),
    GEOMETRY_COLLECTION("GeometryCollection"),
    FEATURE("Feature"),
    FEATURE_COLLECTION("FeatureCollection");

    fun convertToString(): String = value

    companion object {
        /**
         * The match is exact and case-sensitive, so "point" in lower case does not find POINT.
         */
        fun fromString(value: String): GeometryType =
            values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException("Unknown GeoJSON type: $value")
    }
}
