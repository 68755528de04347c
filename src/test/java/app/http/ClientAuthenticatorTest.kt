/*
 * Checks how the app's OkHttp client retries after a 401. A local server rejects the stored "old"
 * bearer token, and in that same dispatch the test stores a "new" one. The client, set up with the
 * request interceptor and the authenticator, must send the call again once with the newer token
 * and then stop. A Retrofit push-token service drives the single call.
 */
package app.http

import android.app.Application
import android.content.Context
import app.api.PushTokenService
import config.AppConfig
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The account token on requests of the app's OkHttp client, against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientAuthenticatorTest {

    /**
     * Started when the test is built and shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Writes the token JSON to the same preferences the client reads. commit() writes
     * synchronously, so the next read sees it.
     */
    private fun storeToken(token: String) {
        AppConfig.defaultPreferences.edit()
            .putString("token", """{"token":"$token","refresh_token":"r"}""").commit()
    }

    @Test
    fun a401IsRepeatedOnceWithTheTokenStoredMeanwhile() = runBlocking {
        // Points the preferences at a test file before the first token is stored.
        AppConfig.defaultPreferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        storeToken("old")
        // Only a request with the old token gets a 401; any other request gets an empty 200.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.getHeader("Authorization") == "Bearer old") {
                    // The account signed in again while this request was under way
                    storeToken("new")
                    MockResponse().setResponseCode(401)
                } else MockResponse()
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .authenticator(ClientAuthenticator())
            .build()
        val pushTokens = Retrofit.Builder().client(client).baseUrl(server.url("/v1/"))
            .addConverterFactory(MoshiConverterFactory.create()).build()
            .create(PushTokenService::class.java)

        // A single call, and its retry stays inside it.
        pushTokens.register(mapOf("token" to "t", "device" to "android", "app" to "a"))

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // Exactly two requests: the 200 on the retry ends the exchange.
        assertEquals(2, server.requestCount)
    }
}
