/*
 * Converts one GeoJSON position between its JSON array, longitude first, and a Position. The
 * polygon helpers and the Point adapter call it once for each position.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.Position

/**
 * Reads and writes a GeoJSON position, the array [longitude, latitude] or [longitude, latitude,
 * altitude]. Further elements are skipped.
 */
class PositionJsonAdapter : JsonAdapter<Position>() {

    override fun fromJson(reader: JsonReader): Position? {
        // A JSON null is consumed and gives null, so callers can tell an absent position from a
        // malformed one, which throws.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        reader.beginArray()
        val values = ArrayList<Double>(3)
        while (reader.hasNext()) {
            if (values.size < 3) values.add(reader.nextDouble()) else reader.skipValue()
        }
        reader.endArray()

        // For [5.1, 52.0], values holds two numbers and altitude becomes null, while [5.1] or []
        // throws. A non-numeric element makes nextDouble throw before this check.
        if (values.size < 2) {
            throw JsonDataException("A position needs a longitude and a latitude at ${reader.path}")
        }
        return Position(values[0], values[1], values.getOrNull(2))
    }

    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        writer.value(value.longitude)
        writer.value(value.latitude)
        // Altitude is written only when present, so a two-value position is written back with two
        // elements.
        value.altitude?.let { writer.value(it) }
        writer.endArray()
    }
}
