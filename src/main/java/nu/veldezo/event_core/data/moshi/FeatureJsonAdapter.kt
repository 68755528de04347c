/*
 * Converts GeoJSON Feature objects to and from Feature values with Moshi, handing each geometry
 * kind to its own injected adapter and property values to a general adapter. Reading walks the
 * object's keys in any order, collects id, type, geometry and properties, and validates the type
 * only after the whole object has been consumed. The geometry is first read as a plain tree so
 * that its own "type" can choose the adapter, which then converts that tree with fromJsonValue.
 * Writing emits type, geometry and properties, and picks the geometry adapter by the geometry's
 * runtime class.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Feature
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import nu.veldezo.event_core.data.model.geojson.GeometryType

class FeatureJsonAdapter(
    private val anyAdapter: JsonAdapter<Any>,
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>,
    private val geometryCollectionAdapter: JsonAdapter<GeometryCollection>,
) : JsonAdapter<Feature>() {

    companion object {
        /**
         * The position of each name sets the index that selectName returns, and the numbered
         * branches in fromJson depend on this order, so reordering these strings sends keys to the
         * wrong branches.
         */
        private val OPTIONS = JsonReader.Options.of(
            "id",
            "type",
            "geometry",
            "properties"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Feature {
        var id: String? = null
        var geometry: Geometry? = null
        var properties: Map<String, String> = emptyMap()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> id = reader.nextString()
                1 -> {
                    try {
                        // An unrecognised type string makes fromString throw
                        // IllegalArgumentException, which is rewrapped with the current path; a
                        // recognised type other than Feature is accepted here and rejected after
                        // the loop.
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Feature at ${reader.path}", e)
                    }
                }
                2 -> {
                    // Reading the geometry as a tree first lets its "type" be inspected before an
                    // adapter is chosen, whatever order its keys arrive in; a JSON null gives null
                    // here and leaves geometry unset.
                    val geometryJson = reader.readJsonValue() as Map<String, String>?
                    geometryJson?.let {
                        // A geometry object without a "type" key is skipped, so geometry stays
                        // null instead of failing.
                        val geometryType = it["type"] ?: return@let

                        // A sub-adapter may return null, as the LineString adapter does for fewer
                        // than two positions, and then geometry keeps its earlier value; FEATURE
                        // and any other type reaching the else branch also leave it unset.
                        when (GeometryType.fromString(geometryType)) {
                            GeometryType.POINT -> {
                                pointAdapter.fromJsonValue(it)?.let { pt -> geometry = pt }
                            }
                            GeometryType.LINESTRING -> {
                                lineStringAdapter.fromJsonValue(it)?.let { line -> geometry = line }
                            }
                            GeometryType.POLYGON -> {
                                polygonAdapter.fromJsonValue(it)?.let { poly -> geometry = poly }
                            }
                            GeometryType.MULIT_POINT -> {
                                multiPointAdapter.fromJsonValue(it)?.let { mPt -> geometry = mPt }
                            }
                            GeometryType.MULTI_LINE_STRING -> {
                                multiLineStringAdapter.fromJsonValue(it)
                                    ?.let { mLine -> geometry = mLine }
                            }
                            GeometryType.MULTI_POLYGON -> {
                                multiPolygonAdapter.fromJsonValue(it)
                                    ?.let { mPoly -> geometry = mPoly }
                            }
                            GeometryType.GEOMETRY_COLLECTION -> {
                                geometryCollectionAdapter.fromJsonValue(it)
                                    ?.let { gCol -> geometry = gCol }
                            }
                            else -> {}
                        }
                    }
                }
                3 -> {
                    // A JSON null for properties becomes an empty map, so the Feature always gets
                    // a non-null map.
                    properties = reader.readJsonValue() as Map<String, String>? ?: emptyMap()
                }
                else -> {
                    // Unlisted keys give -1 from selectName; both the name and its whole value are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so "type" may appear anywhere in the object, even
        // after geometry.
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }

        if (type != GeometryType.FEATURE) {
            throw JsonDataException("'type' is not of Feature at ${reader.path}")
        }

        return Feature(id, geometry, properties)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("type")
        writer.value(GeometryType.FEATURE.convertToString())

        writer.name("geometry")
        // A Geometry subtype outside these seven classes throws JsonDataException.
        value.geometry?.let { geometry ->
            when (geometry) {
                is Point -> pointAdapter.toJson(writer, geometry)
                is LineString -> lineStringAdapter.toJson(writer, geometry)
                is Polygon -> polygonAdapter.toJson(writer, geometry)
                is MultiPoint -> multiPointAdapter.toJson(writer, geometry)
                is MultiLineString -> multiLineStringAdapter.toJson(writer, geometry)
                is MultiPolygon -> multiPolygonAdapter.toJson(writer, geometry)
                is GeometryCollection -> geometryCollectionAdapter.toJson(writer, geometry)
                else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :${geometry.type}")
            }
        } ?: run {
            // Keep the "geometry" key in the output even when it has no value
            val previousSerializeNulls = writer.serializeNulls
            // With serializeNulls off, Moshi drops a pending name together with a null value, so
            // the flag is switched on for this one write and then restored so the rest of the
            // output follows the caller's setting.
            writer.serializeNulls = true
            writer.nullValue()
            writer.serializeNulls = previousSerializeNulls
        }

        writer.name("properties")
        writer.beginObject()
        value.properties.forEach { property ->
            writer.name(property.key)
            // Each value goes through anyAdapter, which serializes it according to its runtime
            // type.
            anyAdapter.toJson(writer, property.value)
        }
        writer.endObject()

        writer.endObject()
    }
}
