package di.sportid

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Date

/**
 * Provider for Moshi instances
 */
object MoshiProvider {
    /**
     * The app's Moshi (EventBaseApplication hands it to AppConfig and MoshiHolder).
     */
    val moshi: Moshi by lazy { build() }

    /**
     * Date goes through Rfc3339DateJsonAdapter wrapped in nullSafe, so a JSON null becomes a null Date
     * without reaching the adapter.
     */
    fun createMoshi(scope: Scope, params: ParametersHolder): Moshi = build()

    private fun build(): Moshi {
        return Moshi.Builder()
            .add(LocalDateAdapter())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .apply {
                add(CountryAdapter())
            }
            .build()
    }
}
