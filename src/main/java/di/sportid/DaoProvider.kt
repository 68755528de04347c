/*
 * Supplies SportIdDao by resolving SportIdDatabase from the same Koin scope and returning that
 * database's DAO.
 */
package di.sportid

import dao.SportIdDao
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider for DAO instances
 */
object DaoProvider {
    fun createDao(scope: Scope, params: ParametersHolder): SportIdDao {
        val database = scope.get<SportIdDatabase>()
        return database.sportIdDao()
    }
}
