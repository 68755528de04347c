package di.sportid

import adapter.DateAdapterMoshi
import com.squareup.moshi.Moshi
import json.DateAdapter
import nl.quanoro.country_data.moshi.CountryAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Date

/**
 * Provider for Moshi instances
 */
object MoshiProvider {
    /**
     * Date goes through DateAdapter wrapped in nullSafe, so a JSON null becomes a null Date
     * without reaching the adapter.
     */
    fun createMoshi(scope: Scope, params: ParametersHolder): Moshi {
        return Moshi.Builder()
            .add(DateAdapterMoshi.adapter)
            .add(Date::class.java, DateAdapter().nullSafe())
            .apply {
                add(CountryAdapter())
            }
            .build()
    }
}
