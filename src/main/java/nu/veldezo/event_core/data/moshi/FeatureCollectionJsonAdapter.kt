package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Feature
import geojson.FeatureCollection
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Reads and writes a GeoJSON FeatureCollection. Each element of "features" is delegated to
 * featureAdapter.
 */
class FeatureCollectionJsonAdapter(
    private val featureAdapter: JsonAdapter<Feature>
) : JsonAdapter<FeatureCollection>() {

    companion object {
        /**
         * selectName returns the index in this list, so 0 is "type" and 1 is "features".
         */
        private val OPTIONS = JsonReader.Options.of(
            "type",
            "features"
        )
    }

    @FromJson
    override fun fromJson(reader: JsonReader): FeatureCollection {
        val features = ArrayList<Feature>()
        var type: GeometryType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException(
                            "'type' is not of FeatureCollection at ${reader.path}",
                            e
                        )
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each element is read whole into a map so its "type" can be checked
                        // before delegating. Elements with no "type", or a type other than
                        // Feature, are dropped and do not fail the collection.
                        val feature = reader.readJsonValue() as Map<String, String>
                        val featureType = feature["type"]

                        if (featureType != null) {
                            val featureGeometryType = GeometryType.fromString(featureType)
                            if (featureGeometryType != GeometryType.FEATURE) {
                                continue
                            }

                            // Elements that featureAdapter maps to null are dropped as well.
                            featureAdapter.fromJsonValue(feature)?.let { features.add(it) }
                        }
                    }
                    reader.endArray()
                }
                else -> {
                    // Unknown keys are skipped together with their values so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // "type" may come after "features", so it is checked only once every key has been read.
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }

        if (type != GeometryType.FEATURE_COLLECTION) {
            throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}")
        }

        reader.endObject()

        return FeatureCollection(features)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FeatureCollection?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        writer.name("type")
        // The output type is always FeatureCollection, whatever the input type was.
        writer.value(GeometryType.FEATURE_COLLECTION.convertToString())

        writer.name("features")
        writer.beginArray()

        value.features.forEach { feature ->
            featureAdapter.toJson(
                writer,
                feature
            )
        }

        writer.endArray()

        writer.endObject()
    }

}
