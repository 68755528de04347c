/*
 * Converts GeoJSON GeometryCollection objects to and from GeometryCollection values, using one
 * injected adapter for each simple or multi geometry kind. Reading accepts "type" and "geometries"
 * in any order, reads each member of the geometries array as a plain tree and passes it to the
 * adapter named by that member's own "type". Members without a type, members of unhandled kinds
 * such as a nested collection, and members an adapter returns as null are dropped rather than
 * causing a failure. Writing emits the type and then each member through the adapter that matches
 * its runtime class.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import nu.veldezo.event_core.data.model.geojson.GeometryType

class GeometryCollectionJsonAdapter(
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>
) : JsonAdapter<GeometryCollection>() {

    companion object {
        /**
         * The branches 0 and 1 in fromJson match on the index order of these names.
         */
        private val OPTIONS = JsonReader.Options.of(
            "type",
            "geometries"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): GeometryCollection {
        // Starts empty, so a collection whose "geometries" array is missing or empty is returned
        // with no members.
        val geometries = ArrayList<Geometry>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException(
                            "'type' is not of GeometryCollection at ${reader.path}",
                            e
                        )
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each member is read whole before it is converted, so its "type" can be
                        // found whatever the key order; fromJsonValue then converts the tree.
                        val geometry = reader.readJsonValue() as Map<String, String>
                        // continue moves on to the next array member, skipping one that has no
                        // "type".
                        val geometryType = geometry["type"] ?: continue

                        // Only the six kinds below are handled; GEOMETRY_COLLECTION, FEATURE and
                        // anything else reach the else branch and are left out of the result.
                        when (GeometryType.fromString(geometryType)) {
                            GeometryType.POINT -> {
                                // A null result, such as a LineString with fewer than two
                                // positions, is not added.
                                pointAdapter.fromJsonValue(geometry)?.let { geometries.add(it) }
                            }
                            GeometryType.LINESTRING -> {
                                lineStringAdapter.fromJsonValue(geometry)?.let { geometries.add(it) }
                            }
                            GeometryType.POLYGON -> {
                                polygonAdapter.fromJsonValue(geometry)?.let { geometries.add(it) }
                            }
                            GeometryType.MULIT_POINT -> {
                                multiPointAdapter.fromJsonValue(geometry)?.let { geometries.add(it) }
                            }
                            GeometryType.MULTI_LINE_STRING -> {
                                multiLineStringAdapter.fromJsonValue(geometry)
                                    ?.let { geometries.add(it) }
                            }
                            GeometryType.MULTI_POLYGON -> {
                                multiPolygonAdapter.fromJsonValue(geometry)
                                    ?.let { geometries.add(it) }
                            }
                            else -> {}
                        }
                    }
                    reader.endArray()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The presence and value of the type are checked only after the whole object is read, so
        // "type" may come after "geometries".
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }

        if (type != GeometryType.GEOMETRY_COLLECTION) {
            throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}")
        }

        return GeometryCollection(geometries)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: GeometryCollection?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("type")
        writer.value(GeometryType.GEOMETRY_COLLECTION.convertToString())
        writer.name("geometries")
        writer.beginArray()
        // Members are written in list order; a member that is not one of the six handled classes,
        // including a nested GeometryCollection, throws JsonDataException.
        value.geometries.forEach { geometry ->
            when (geometry) {
                is Point -> pointAdapter.toJson(writer, geometry)
                is LineString -> lineStringAdapter.toJson(writer, geometry)
                is Polygon -> polygonAdapter.toJson(writer, geometry)
                is MultiPoint -> multiPointAdapter.toJson(writer, geometry)
                is MultiLineString -> multiLineStringAdapter.toJson(writer, geometry)
                is MultiPolygon -> multiPolygonAdapter.toJson(writer, geometry)
                else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :${geometry.type}")
            }
        }
        writer.endArray()
        writer.endObject()
    }
}
