package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.shared.data.network.Enveloped
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Response converters placed before the Moshi converter. Kind 0 unwraps enveloped answers,
 * `{"data": …}`, for service methods or model classes marked [Enveloped]; kind 1 turns an empty
 * body into null and hands every other body to the next converter.
 */
class ApiConverterFactory(
    private val moshi: Moshi,
    private val kind: Int,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = when (kind) {
        0 -> if (annotations.any { it is Enveloped } ||
            Types.getRawType(type).isAnnotationPresent(Enveloped::class.java)
        ) {
            EnvelopeConverter(moshi.adapter<Any?>(type))
        } else null
        else -> {
            val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
            Converter<ResponseBody, Any?> { body ->
                body.use { if (it.contentLength() == 0L) null else next.convert(it) }
            }
        }
    }

    /**
     * Reads the value under "data" and skips every other key of the envelope.
     */
    private class EnvelopeConverter(private val adapter: JsonAdapter<Any?>) : Converter<ResponseBody, Any?> {
        override fun convert(value: ResponseBody): Any? = value.use { body ->
            if (body.contentLength() == 0L) return@use null
            val reader = JsonReader.of(body.source())
            var data: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.selectName(DATA) == 0) {
                    data = adapter.fromJson(reader)
                } else {
                    reader.skipName()
                    reader.skipValue()
                }
            }
            reader.endObject()
            data
        }

        companion object {
            private val DATA = JsonReader.Options.of("data")
        }
    }
}
