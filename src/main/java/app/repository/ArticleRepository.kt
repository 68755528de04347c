package app.repository

import app.api.ArticleService
import app.cache.dao.TimelineDao
import app.event.EventSelection

/**
 * Articles of the selected event, read from the cache and refreshed from the server.
 */
class ArticleRepository(
    private val articleService: ArticleService,
    val articleDao: TimelineDao,
) {

    /**
     * Fetches the article and caches it; a failed fetch throws and leaves the cache as it was.
     */
    suspend fun refreshArticle(articleId: Long) {
        articleDao.insert(articleService.getArticle(articleId, EventSelection.selectedEventId))
    }
}
