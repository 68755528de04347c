/*
 * Room access to cached articles: an insert replaces any row with the same primary key, and a read
 * observes one article by id as LiveData.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Article

/**
 * The `article` table (ArticleDaoImpl), keyed by article id.
 */
@Dao
interface TimelineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: Article)

    @Query("SELECT * FROM article WHERE id = :id")
    fun getArticle(id: Long): LiveData<Article>
}
