/*
 * Converts GeoJSON MultiLineString objects to and from MultiLineString values, with each
 * coordinate handled by the injected position adapter. Reading turns "coordinates", an array of
 * arrays, into one position list per inner array, then checks the type and requires at least one
 * line. Writing mirrors that nesting, producing one inner array per line.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiLineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiLineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiLineString>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of(
            "type",
            "coordinates"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiLineString {
        // Holds one entry per inner array, and keeps that entry even when the inner array is
        // empty.
        val coordinates = mutableListOf<List<Position>>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException(
                            "'type' is not of MultiLineString at ${reader.path}",
                            e
                        )
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each inner array gets a fresh list; positions that the adapter returns
                        // as null are dropped, and no minimum length is enforced for a single
                        // line.
                        val lineStringPositions = mutableListOf<Position>()

                        reader.beginArray()

                        while (reader.hasNext()) {
                            val position = positionAdapter.fromJson(reader)
                            position?.let { lineStringPositions.add(it) }
                        }

                        reader.endArray()

                        coordinates.add(lineStringPositions)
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

        // This check runs before the coordinate check, so a wrong type is reported even when the
        // coordinates are also empty.
        if (type != GeometryType.MULTI_LINE_STRING) {
            throw JsonDataException("'type' is not of MultiLineString at ${reader.path}")
        }

        // Only the outer count is checked: "coordinates":[] or a missing key throws, while [[]]
        // passes as a single empty line.
        if (coordinates.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        }

        return MultiLineString(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiLineString?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("type")
        writer.value(GeometryType.MULTI_LINE_STRING.convertToString())

        writer.name("coordinates")
        writer.beginArray()
        // Each line becomes its own nested array, so the output keeps the array-of-arrays shape
        // that fromJson reads.
        value.coordinates.forEach { lineString ->
            writer.beginArray()
            lineString.forEach { position ->
                positionAdapter.toJson(writer, position)
            }
            writer.endArray()
        }
        writer.endArray()

        writer.endObject()
    }
}
