/*
 * Registers the given ImageUploadConfig as a Koin single, so every lookup of ImageUploadConfig
 * returns that one object through SessionProvider.
 */
package di.sportid

import app.register.ImageUploadConfig
import org.koin.core.module.Module

/**
 * Dynamic module for session management
 */
class SessionModule(private val session: ImageUploadConfig) {

    fun declareSessionModule(registry: Module) {
        val provider = SessionProvider(session)

        registry.single<ImageUploadConfig> { params ->
            provider.provide(this, params)
        }
    }
}
