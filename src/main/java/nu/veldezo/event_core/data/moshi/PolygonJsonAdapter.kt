/*
 * Converts a GeoJSON Polygon object to and from JSON. The file also holds readRings and
 * writeRings, the two-level array helpers that the MultiPolygon adapter shares. Coordinates are
 * read as an array of rings, each an array of positions passed one by one to the injected position
 * adapter. The type is checked after the object is read, so its key may follow coordinates.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.Polygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Reads and writes a GeoJSON Polygon: a list of linear rings, each a list of positions.
 */
class PolygonJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<Polygon>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of("type", "coordinates")
    }

    override fun fromJson(reader: JsonReader): Polygon {
        // A missing coordinates key gives a Polygon with no rings rather than an error.
        var rings: List<List<Position>> = emptyList()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> type = readType(reader)
                1 -> rings = readRings(reader, positionAdapter)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both a missing type and a known but different type end here with the path of the object.
        if (type != GeometryType.POLYGON) {
            throw JsonDataException("'type' is not of Polygon at ${reader.path}")
        }
        return Polygon(rings)
    }

    override fun toJson(writer: JsonWriter, value: Polygon?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        writer.value(GeometryType.POLYGON.convertToString())
        writer.name("coordinates")
        writeRings(writer, value.coordinates, positionAdapter)
        writer.endObject()
    }
}

/** Reads an array of position arrays; null positions are dropped. */
internal fun readRings(reader: JsonReader, positionAdapter: JsonAdapter<Position>): List<List<Position>> {
    val rings = ArrayList<List<Position>>()
    reader.beginArray()
    while (reader.hasNext()) {
        val ring = ArrayList<Position>()
        reader.beginArray()
        while (reader.hasNext()) {
            positionAdapter.fromJson(reader)?.let { ring.add(it) }
        }
        reader.endArray()
        // An empty inner array, or one holding only nulls, still adds an empty ring, so the ring
        // count matches the JSON.
        rings.add(ring)
    }
    reader.endArray()
    return rings
}

/**
 * Writes the same two-level array shape that readRings reads, and writes empty rings as empty
 * arrays rather than leaving them out.
 */
internal fun writeRings(writer: JsonWriter, rings: List<List<Position>>, positionAdapter: JsonAdapter<Position>) {
    writer.beginArray()
    rings.forEach { ring ->
        writer.beginArray()
        ring.forEach { positionAdapter.toJson(writer, it) }
        writer.endArray()
    }
    writer.endArray()
}
