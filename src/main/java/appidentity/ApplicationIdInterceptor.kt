/*
 * OkHttp interceptor that stamps every outgoing request with an ApplicationId header taken from
 * the id given at construction.
 */
package appidentity

import okhttp3.Interceptor
import okhttp3.Response

class ApplicationIdInterceptor(private val applicationId: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Keeps the original method and body; header() replaces any ApplicationId already present,
        // and the Long becomes its decimal string, e.g. 42 gives "42".
        val request = chain.request().newBuilder().method(chain.request().method, chain.request().body)
            .header("ApplicationId", applicationId.toString()).build()
        return chain.proceed(request)
    }
}
