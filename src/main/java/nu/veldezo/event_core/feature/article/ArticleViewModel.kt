package nu.veldezo.event_core.feature.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.Transformations
import app.article.bind.ArticleDataSource
import app.repository.ArticleRepository
import nu.veldezo.event_core.data.model.Article
import viewmodel.BaseViewModel

class ArticleViewModel(val repository: ArticleRepository, @JvmField val dataSource: ArticleDataSource) : BaseViewModel() {

    val articleId = MutableLiveData<Long>()

    /**
     * switchMap drops the previous id's source when articleId changes. distinctUntilChanged
     * compares by equals, so rewriting an identical row does not re-bind the views.
     */
    val article: LiveData<Article?> = Transformations.distinctUntilChanged(
        Transformations.switchMap(articleId) { id -> repository.articleDao.getArticle(id) }
    )
    // The text once the article is stored: the row's LiveData emits null until the article is fetched.
    val articleText: LiveData<String> = Transformations.switchMap(article) { it?.let { loaded -> MutableLiveData(loaded.text) } }
}
