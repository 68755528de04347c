/*
 * Converts a GeoJSON Point object to and from JSON, handing the coordinate array to the injected
 * position adapter. This file also holds readType, which the Polygon and MultiPolygon adapters use
 * as well. fromJson reads keys in any order, skips unknown ones and checks the type only at the
 * end.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.Point
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Reads and writes a GeoJSON Point. The position is handled by positionAdapter.
 */
class PointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<Point>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of("type", "coordinates")
    }

    override fun fromJson(reader: JsonReader): Point? {
        var position: Position? = null
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> type = readType(reader)
                // A null coordinates value leaves position null, as a missing key does. A second
                // coordinates key replaces the first.
                1 -> position = positionAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type != GeometryType.POINT) {
            throw JsonDataException("'type' is not of Point at ${reader.path}")
        }
        // A point without coordinates gives null, which the Feature adapters drop.
        return position?.let { Point(it) }
    }

    override fun toJson(writer: JsonWriter, value: Point?) {
        // A null Point is written as JSON null, so this adapter needs no nullSafe wrapper.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        writer.value(GeometryType.POINT.convertToString())
        writer.name("coordinates")
        positionAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }
}

/** Reads a "type" value, turning an unknown one into a JsonDataException. */
internal fun readType(reader: JsonReader): GeometryType = try {
    GeometryType.fromString(reader.nextString())
} catch (e: IllegalArgumentException) {
    // Keeping the IllegalArgumentException as the cause preserves fromString's message, which
    // names the unmatched text, while the new message adds the JSON path.
    throw JsonDataException("Unknown 'type' at ${reader.path}", e)
}
