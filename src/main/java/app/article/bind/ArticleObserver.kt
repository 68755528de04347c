package app.article.bind

import android.view.View
import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

/**
 * Shows the article once it is read: the loader gives way to the featured or the general article page, which
 * observe the sheet's view model themselves. The page is added once.
 */
class ArticleObserver(private val fragment: ArticleBottomSheetFragment) : Observer<Article?> {

    override fun onChanged(value: Article?) {
        value ?: return
        fragment.binding.loader.visibility = View.GONE
        val children = fragment.childFragmentManager
        if (children.findFragmentById(R.id.articleContainer) == null) {
            val page = if (value.type == ArticleType.FEATURED) FeaturedArticleFragment() else GeneralArticleFragment()
            children.beginTransaction().replace(R.id.articleContainer, page).commit()
        }
    }
}
