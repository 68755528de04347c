/*
 * Converts GeoJSON LineString objects to and from LineString values, reading and writing each
 * coordinate with the injected position adapter. Reading collects the non-null positions from
 * "coordinates" and validates the type after the object is consumed. When fewer than two positions
 * remain, it returns null instead of a LineString.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.LineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class LineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<LineString>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of(
            "type",
            "coordinates"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LineString? {
        // Starts empty, so a missing "coordinates" key ends with zero positions and a null result.
        val positions = ArrayList<Position>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException(
                            "'type' is not of LineString at ${reader.path}",
                            e
                        )
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // The position adapter reads straight from the stream; any null it returns
                        // is dropped, which lowers the count used by the two-position check.
                        val position = positionAdapter.fromJson(reader)
                        position?.let { positions.add(it) }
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

        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }

        if (type != GeometryType.LINESTRING) {
            throw JsonDataException("'type' is not of LineString at ${reader.path}")
        }

        // For example "coordinates":[[1.0,2.0]] gives one position and a null result, which the
        // Feature and GeometryCollection adapters then leave out.
        if (positions.size < 2) {
            return null
        }

        return LineString(positions)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LineString?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("type")
        writer.value(GeometryType.LINESTRING.convertToString())

        writer.name("coordinates")
        writer.beginArray()
        // Positions are written in stored order without any count check.
        value.coordinates.forEach { position ->
            positionAdapter.toJson(writer, position)
        }
        writer.endArray()

        writer.endObject()
    }
}
