/*
 * Returns the ImageUploadConfig fixed at construction for every request, regardless of scope or
 * parameters.
 */
package di.sportid

import app.register.ImageUploadConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider for session instances
 */
class SessionProvider(private val session: ImageUploadConfig) {
    fun provide(scope: Scope, params: ParametersHolder): ImageUploadConfig = session
}
