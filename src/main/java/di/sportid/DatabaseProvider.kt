/*
 * Builds the SportId Room database from the Android context, with the gender type converter backed
 * by the Moshi registered under the sport_id qualifier.
 */
package di.sportid

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import app.db.GenderConverter
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

/**
 * Provider for database instances
 */
object DatabaseProvider {
    fun createDatabase(scope: Scope, params: ParametersHolder): SportIdDatabase {
        val context: Context = scope.androidContext()
        val moshi = scope.get<Moshi>(qualifier("sport_id"))

        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, so stored rows are lost rather than the build failing.
        return Room.databaseBuilder(
            context,
            SportIdDatabase::class.java,
            "database_sport_id.db"
        )
            .addTypeConverter(GenderConverter(moshi))
            .fallbackToDestructiveMigration()
            .build()
    }
}
