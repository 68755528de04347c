package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.shared.data.network.Enveloped
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Response converters placed before the Moshi converter. Kind 0 reads the answers of service
 * methods or model classes marked [Enveloped] through Moshi's enveloped adapter, which unwraps
 * `{"data": …}`; kind 1 turns an empty body into null and hands every other body to the next
 * converter.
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
            val adapter = moshi.adapter<Any?>(type, setOf(Enveloped()))
            Converter<ResponseBody, Any?> { body ->
                body.use { if (it.contentLength() == 0L) null else adapter.fromJson(it.source()) }
            }
        } else null
        else -> {
            val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
            Converter<ResponseBody, Any?> { body ->
                body.use { if (it.contentLength() == 0L) null else next.convert(it) }
            }
        }
    }
}
