package app.article.bind

import android.view.View
import app.event.model.EntityReference
import app.ext.openUrl
import eventmap.EventShare
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

/**
 * The GeneralArticleFragment's buttons: built (fragment, article) it opens the call to action's URL, built (article, fragment)
 * it shares a link to the article.
 */
class GeneralArticleClickListener private constructor(
    private val fragment: GeneralArticleFragment,
    private val article: Article,
    private val share: Boolean
) : View.OnClickListener {

    constructor(fragment: GeneralArticleFragment, article: Article) : this(fragment, article, false)

    constructor(article: Article, fragment: GeneralArticleFragment) : this(fragment, article, true)

    override fun onClick(view: View) {
        if (share) {
            EventShare.shareEvent(fragment.requireActivity(), EntityReference.ArticleReference(article.id))
        } else {
            fragment.openUrl(article.btnUrl)
        }
    }
}
