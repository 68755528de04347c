package di.sportid

import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.network.ApiConverterFactory
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provider for Retrofit instances
 */
object RetrofitProvider {
    /**
     * The account service's Retrofit; the system property eventapp.account.url overrides its base URL.
     */
    fun createRetrofit(scope: Scope, params: ParametersHolder): Retrofit {
        val moshi = scope.get<Moshi>(qualifier("sport_id"))

        val okHttpClient = OkHttpClient()
            .newBuilder()
            .apply {
                // Interceptors run on every request; OkHttp only consults the authenticator when a
                // response is 401.
                addInterceptor(RequestInterceptor())
                authenticator(ClientAuthenticator())
            }
            .build()

        // Converter factories are tried in order, so ApiConverterFactory gets first chance at
        // every type and MoshiConverterFactory handles what it declines.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ApiConverterFactory(moshi, 1))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("eventapp.account.url", "https://api.example/"))
            .build()
    }
}
