package di.sportid

import analytics.AnalyticsTracker
import api.SportIdApi
import api.SportIdApiTwo
import app.register.ImageUploadConfig
import dao.SportIdDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nu.veldezo.sportid.data.repository.SportIdRepository

/**
 * Provider for repository instances
 */
object RepositoryProvider {

    /**
     * ImageUploadConfig comes from the session module added in SportIdKoinInit; without it, this
     * lookup fails when the repository is first resolved.
     */
    fun createRepositories(scope: Scope, params: ParametersHolder): SportIdRepository {
        return SportIdRepository(
            session = scope.get<ImageUploadConfig>(),
            sportIdApi = scope.get<SportIdApi>(),
            sportIdApiTwo = scope.get<SportIdApiTwo>(),
            sportIdDao = scope.get<SportIdDao>(),
            analytics = scope.get<AnalyticsTracker>()
        )
    }

}
