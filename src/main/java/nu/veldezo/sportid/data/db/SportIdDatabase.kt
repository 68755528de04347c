/*
 * Room database base type exposing a single SportIdDao accessor.
 */
package nu.veldezo.sportid.data.db

import androidx.room.RoomDatabase
import dao.SportIdDao

abstract class SportIdDatabase : RoomDatabase() {
    abstract fun sportIdDao(): SportIdDao
}
