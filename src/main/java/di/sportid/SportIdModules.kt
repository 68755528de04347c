/*
 * Declares the SportId Koin graph as six modules, each filled by a nested object that hands
 * construction to the matching provider. Resolution runs lazily from the view models down: both
 * view models take the repository single, which pulls the session config, both API interfaces, the
 * DAO and the analytics tracker. The APIs come from the sport_id Retrofit, the DAO from the Room
 * database. Moshi under sport_id is a factory, so each lookup builds a fresh instance, while
 * database, DAO, Retrofit, tracker and repository are each created once per Koin application.
 */
package di.sportid

import analytics.AnalyticsTracker
import api.SportIdApi
import api.SportIdApiTwo
import com.squareup.moshi.Moshi
import dao.SportIdDao
import nu.veldezo.sportid.data.db.SportIdDatabase
import nu.veldezo.sportid.image.ImageViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import app.register.RegisterViewModel
import nu.veldezo.sportid.data.repository.SportIdRepository
import retrofit2.Retrofit

/**
 * SportId-specific dependencies organized by responsibility
 */
object SportIdModules {

    // Main SportId Modules - composed from smaller modules
    val modules = listOf(
        module { ViewModelModule.declareViewModelModule(this) },
        module { RepositoryModule.declareRepositoryModule(this) },
        module { ApiModule.declareApiModule(this) },
        module { AnalyticsModule.declareAnalyticsModule(this) },
        module { NetworkModule.declareNetworkModule(this) },
        module { DatabaseModule.declareDatabaseModule(this) }
    )

    /**
     * Database and persistence dependencies
     */
    object DatabaseModule {
        // Both are singles, so the database file is opened once and the DAO stays bound to that
        // one database instance.
        fun declareDatabaseModule(registry: Module) {
            // Database
            registry.single<SportIdDatabase> { params ->
                DatabaseProvider.createDatabase(this, params)
            }

            // DAO
            registry.single<SportIdDao> { params ->
                DaoProvider.createDao(this, params)
            }
        }
    }

    /**
     * Network and API dependencies
     */
    object NetworkModule {
        /**
         * Because Moshi is a factory, the database and Retrofit providers each receive their own
         * Moshi, built by the same builder steps.
         */
        fun declareNetworkModule(registry: Module) {
            // Moshi
            registry.factory<Moshi>(named("sport_id")) { params ->
                MoshiProvider.createMoshi(this, params)
            }

            // Retrofit
            registry.single<Retrofit>(named("sport_id")) { params ->
                RetrofitProvider.createRetrofit(this, params)
            }
        }
    }

    /**
     * Analytics dependencies
     */
    object AnalyticsModule {
        fun declareAnalyticsModule(registry: Module) {
            registry.single<AnalyticsTracker> { params ->
                AnalyticsProvider.createAnalytics(this, params)
            }
        }
    }

    /**
     * Repository dependencies
     */
    object RepositoryModule {
        fun declareRepositoryModule(registry: Module) {
            registry.single<SportIdRepository> { params ->
                RepositoryProvider.createRepositories(this, params)
            }
        }
    }

    /**
     * ViewModel dependencies
     */
    object ViewModelModule {

        fun declareViewModelModule(registry: Module) {

            // Factory: each request builds a new RegisterViewModel around the shared repository;
            // its SavedStateHandle comes as the first parameter.
            registry.factory<RegisterViewModel> { params ->
                val repository = get<SportIdRepository>()
                // params.get() takes the first injected parameter as the SavedStateHandle, so
                // resolving without passing one fails at creation time.
                RegisterViewModel(
                    handle = params.get(),
                    sportIdRepository = repository,
                    analytics = get()
                )
            }

            // No parameters are read here; each request makes a new ImageViewModel over the single
            // shared repository.
            registry.factory<ImageViewModel> {
                val repository = get<SportIdRepository>()
                ImageViewModel(
                    sportIdRepository = repository
                )
            }
        }
    }

    /**
     * API service dependencies
     */
    object ApiModule {
        fun declareApiModule(registry: Module) {
            // API interface
            registry.factory<SportIdApi> {
                // Each request calls create for a new interface proxy, while the Retrofit behind
                // it is the sport_id single; qualifier and named yield the same string qualifier,
                // so this finds it.
                get<Retrofit>(qualifier("sport_id")).create(SportIdApi::class.java)
            }

            // API interface two
            registry.factory<SportIdApiTwo> {
                get<Retrofit>(qualifier("sport_id")).create(SportIdApiTwo::class.java)
            }
        }
    }
}
