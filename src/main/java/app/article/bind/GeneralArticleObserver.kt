/*
 * Fills the general article screen from an observed value: each non-null Article passed to
 * onChanged is written into the fragment's binding3 views, including a sponsored tag, relative
 * date, optional image, HTML body and two buttons wired to GeneralArticleClickListener. The
 * fragment has to be attached whenever a value arrives, because requireContext is called on each
 * update.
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
import nu.veldezo.event_core.feature.article.GeneralArticleFragment

/**
 * Observer to update the UI when the article is available
 */
internal class GeneralArticleObserver<T>(private val fragment: GeneralArticleFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val article = t as Article? ?: return

        fragment.binding3.sponsoredTag.visibility = if (article.sponsored) View.VISIBLE else View.GONE
        fragment.binding3.title.text = article.title
        fragment.binding3.subtitle.text = article.subtitle
        fragment.binding3.date.text = article.publishedFrom.toRelativeTimeString(fragment.requireContext())

        // The image view is only made visible and loaded when imageUrl is non-null, with a
        // progress drawable shown until loading ends.
        article.imageUrl?.let {
            fragment.binding3.image.visibility = View.VISIBLE
            fragment.binding3.image.load(it) {
                placeholder(createProgressDrawable(fragment.requireContext()))
            }
        }

        fragment.binding3.contents.text = HtmlCompat.fromHtml(article.contents, 0)
        fragment.binding3.contents.movementMethod = LinkMovementMethod.getInstance()

        // The button is shown only when both btnText and btnUrl are non-null.
        fragment.binding3.button.visibility = if (article.btnText != null && article.btnUrl != null) View.VISIBLE else View.GONE
        fragment.binding3.button.text = article.btnText
        fragment.binding3.button.setOnClickListener(GeneralArticleClickListener(fragment, article))

        fragment.binding3.detailsButton.setOnClickListener(GeneralArticleClickListener(article,fragment))
    }
}
