package app.navigation

import coil.util.CoilUtils
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client used for image loading, backed by the default image cache.
 */
class ContextConfigFactory(val host: EventBaseApplication) : () -> OkHttpClient {

    /**
     * Each call builds a new client with its own cache instance over the application context.
     */
    override fun invoke(): OkHttpClient =
        OkHttpClient.Builder()
            .cache(CoilUtils.createDefaultCache(host.applicationContext))
            .build()
}
