/*
 * Fills the featured article screen from an observed value: each non-null Article passed to
 * onChanged is written into the fragment's binding2 views, covering the title, subtitle, relative
 * date, optional image, HTML body and two buttons wired to ArticleClickListener. The observer
 * keeps no state beyond the fragment. The fragment must be attached when a value arrives, since
 * requireContext is called on every update.
 */
package app.article.bind

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.navigation.createProgressDrawable
import app.ui.toRelativeTimeString
import coil.load
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment

internal class FeaturedArticleObserver<T>(private val fragment: FeaturedArticleFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value returns early and leaves the views showing whatever was bound before.
        val article = t as Article? ?: return

        fragment.binding2.title.text = article.title
        fragment.binding2.subtitle.text = article.subtitle
        fragment.binding2.date.text = article.publishedFrom.toRelativeTimeString(fragment.requireContext())

        article.imageUrl?.let {
            fragment.binding2.image.visibility = View.VISIBLE
            fragment.binding2.image.load(it) {
                placeholder(createProgressDrawable(fragment.requireContext()))
            }
        }

        fragment.binding2.contents.text = HtmlCompat.fromHtml(article.contents, 0)
        fragment.binding2.contents.movementMethod = LinkMovementMethod.getInstance()

        fragment.binding2.button.visibility = if (article.btnText != null && article.btnUrl != null) View.VISIBLE else View.GONE
        fragment.binding2.button.text = article.btnText
        fragment.binding2.button.setOnClickListener(ArticleClickListener(fragment,article))
        fragment.binding2.detailsButton.setOnClickListener(ArticleClickListener(article,fragment))
    }
}
