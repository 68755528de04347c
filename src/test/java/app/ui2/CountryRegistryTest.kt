/*
 * Initialises CountryRegistry with the application context, then checks CountryAdapter in both
 * directions. Reading "NL" gives the country with alpha3 "nld", and writing it gives "nl".
 * findCountry returns the same country for "NLD". An unknown code such as "zz" yields the
 * registry's own world instance.
 */
package app.ui2

import android.app.Application
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.model.Continent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryRegistryTest {

    @Test
    fun countryCodesFromTheServerResolveAfterInit() {
        CountryRegistry.init(RuntimeEnvironment.getApplication())
        val adapter = CountryAdapter()

        val netherlands = adapter.fromJson("NL")
        assertEquals("nld", netherlands.alpha3)
        assertEquals(Continent.EUROPE, netherlands.continent)
        assertEquals(netherlands, CountryRegistry.findCountry("NLD"))
        assertEquals("nl", adapter.toJson(netherlands))
        assertSame(CountryRegistry.world, adapter.fromJson("zz"))
    }
}
