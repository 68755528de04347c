/*
 * Converts a GeoJSON MultiPolygon object to and from JSON. It reads "type" with readType, reads
 * each polygon's rings with readRings, and writes them back with writeRings, all shared with the
 * other geometry adapter files. Positions go through the injected position adapter. Keys may come
 * in any order, because the type is checked only after the whole object is read.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.MultiPolygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Reads and writes a GeoJSON MultiPolygon: a list of polygons, each a list of rings.
 */
class MultiPolygonJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiPolygon>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of("type", "coordinates")
    }

    override fun fromJson(reader: JsonReader): MultiPolygon {
        val polygons = ArrayList<List<List<Position>>>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> type = readType(reader)
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each element of coordinates is one polygon's ring array. A missing
                        // coordinates key leaves the result with no polygons.
                        polygons.add(readRings(reader, positionAdapter))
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

        // A missing type, or a known but different one such as Polygon, fails here; an unknown
        // text has already failed inside readType.
        if (type != GeometryType.MULTI_POLYGON) {
            throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}")
        }
        return MultiPolygon(polygons)
    }

    override fun toJson(writer: JsonWriter, value: MultiPolygon?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        writer.value(GeometryType.MULTI_POLYGON.convertToString())
        writer.name("coordinates")
        writer.beginArray()
        value.coordinates.forEach { writeRings(writer, it, positionAdapter) }
        writer.endArray()
        writer.endObject()
    }
}
