package app.article.bind

import android.view.View
import app.event.model.EntityReference
import app.ext.openUrl
import eventmap.EventShare
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment

/**
 * The FeaturedArticleFragment's buttons: built (fragment, article) it opens the call to action's URL, built (article, fragment)
 * it shares a link to the article.
 */
class ArticleClickListener private constructor(
    private val fragment: FeaturedArticleFragment,
    private val article: Article,
    private val share: Boolean
) : View.OnClickListener {

    constructor(fragment: FeaturedArticleFragment, article: Article) : this(fragment, article, false)

    constructor(article: Article, fragment: FeaturedArticleFragment) : this(fragment, article, true)

    override fun onClick(view: View) {
        if (share) {
            EventShare.shareEvent(fragment.requireActivity(), EntityReference.ArticleReference(article.id))
        } else {
            fragment.openUrl(article.btnUrl)
        }
    }
}
