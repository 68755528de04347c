/*
 * Models GeoJSON geometries as a sealed hierarchy, so a `when` over Geometry can cover every
 * subtype; each subclass fixes its GeometryType tag in the constructor, and coordinate nesting
 * deepens with the shape.
 */
package geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

/** Base of the GeoJSON geometries; type is the GeoJSON "type" of each. */
sealed class Geometry(val type: GeometryType)

data class Point(val coordinates: Position) : Geometry(GeometryType.POINT)

data class MultiPoint(val coordinates: List<Position>) : Geometry(GeometryType.MULIT_POINT)

data class LineString(val coordinates: List<Position>) : Geometry(GeometryType.LINESTRING)

data class MultiLineString(val coordinates: List<List<Position>>) : Geometry(GeometryType.MULTI_LINE_STRING)

data class Polygon(val coordinates: List<List<Position>>) : Geometry(GeometryType.POLYGON)

/**
 * A list of polygons, each a list of rings, each ring a list of positions.
 */
data class MultiPolygon(val coordinates: List<List<List<Position>>>) : Geometry(GeometryType.MULTI_POLYGON)

data class GeometryCollection(val geometries: List<Geometry>) : Geometry(GeometryType.GEOMETRY_COLLECTION)
