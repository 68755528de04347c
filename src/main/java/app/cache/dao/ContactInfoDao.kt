/*
 * Reads and writes contact_info rows through Room: a LiveData of the row with a given id (null
 * while absent), an insert that replaces a clashing row, and a delete that empties the whole
 * table.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.ContactInfo

/**
 * The `contact_info` table (ContactInfoDaoImpl), keyed by event id.
 */
@Dao
interface ContactInfoDao {
    @Query("SELECT * FROM contact_info WHERE id = :id")
    fun getContactInfo(id: Long): LiveData<ContactInfo?>

    /**
     * Only forwards to getContactInfo; both return the same kind of LiveData.
     */
    fun observeContactInfo(id: Long): LiveData<ContactInfo?> = getContactInfo(id)

    @Query("DELETE FROM contact_info")
    suspend fun deleteAll()

    suspend fun clear() = deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(contactInfo: ContactInfo)
}
