/*
 * Checks AuthTokenJsonAdapter on a plain Moshi. An unknown field is skipped, and writing then
 * reading gives back an equal AuthToken. JSON without refresh_token throws JsonDataException, so
 * both tokens are required.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthTokenJsonAdapterTest {

    private val adapter = AuthTokenJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTheTokenPairTheAccountServiceSends() {
        val token = adapter.fromJson("""{"token":"abc","refresh_token":"def","extra":1}""")
        assertEquals(AuthToken("abc", "def"), token)
        assertEquals(token, adapter.fromJson(adapter.toJson(token)))
    }

    @Test(expected = JsonDataException::class)
    fun missingRefreshTokenFails() {
        adapter.fromJson("""{"token":"abc"}""")
    }
}
