/*
 * Converts GeoJSON MultiPoint objects to and from MultiPoint values, using the injected position
 * adapter for every coordinate. Reading collects the non-null positions from "coordinates" in any
 * key order. It then requires the type to be MULIT_POINT and at least one position to be present.
 * Writing emits the type name and the positions as one flat array.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiPoint
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiPointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiPoint>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of(
            "type",
            "coordinates"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPoint {
        // Starts empty, so a missing "coordinates" key reaches the emptiness check and throws.
        val coordinates = ArrayList<Position>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiPoint at ${reader.path}", e)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Positions read as null are dropped; if every one is null the list stays
                        // empty and the later check throws.
                        val position = positionAdapter.fromJson(reader)
                        position?.let { coordinates.add(it) }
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

        // Type problems are reported before coordinate problems because this check comes first.
        if (type != GeometryType.MULIT_POINT) {
            throw JsonDataException("'type' is not of MultiPoint at ${reader.path}")
        }

        // For example "coordinates":[] fails here, while [[1.0,2.0]] gives a one-point MultiPoint.
        if (coordinates.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of one ore more positions ${reader.path}")
        }

        return MultiPoint(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiPoint?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("type")
        writer.value(GeometryType.MULIT_POINT.convertToString())

        writer.name("coordinates")
        writer.beginArray()
        // Positions are written in stored order, with no check for an empty list.
        value.coordinates.forEach { position ->
            positionAdapter.toJson(writer, position)
        }
        writer.endArray()

        writer.endObject()
    }
}
