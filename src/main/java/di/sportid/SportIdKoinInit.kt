package di.sportid

import android.content.Context
import app.register.ImageUploadConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Setup Koin with the app configuration
 */
class SportIdKoinInit(private val appContext: Context, private val session: ImageUploadConfig) {
    /**
     * Registers applicationContext rather than appContext, so Koin never holds an Activity passed
     * in; this only configures koinApplication and does not assign SportIdKoinHolder.
     */
    operator fun invoke(koinApplication: KoinApplication) {
        // Load Android Context first
        koinApplication.androidContext(appContext.applicationContext)

        // Session module first, then the SportId-specific modules
        val sessionModule = module { SessionModule(session).declareSessionModule(this) }

        // Apply modules to Koin
        koinApplication.modules(sessionModule, *SportIdModules.modules.toTypedArray())
    }
}
