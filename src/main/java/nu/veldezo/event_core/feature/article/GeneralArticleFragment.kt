/*
 * Renders an article in the general layout inside a hosting fragment. It takes ArticleViewModel
 * from the parent, so it reads the article the parent set and refreshed rather than loading its
 * own. It colours the links and the share button from the event selection's palette. It then hands
 * article emissions, tied to the view lifecycle, to GeneralArticleObserver, which reaches the
 * views through binding3.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.GeneralArticleObserver
import app.event.EventSelection
import app.ext.viewBinding
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.ArticleGeneralBinding

@AndroidEntryPoint
class GeneralArticleFragment : Hilt_GeneralArticleFragment(R.layout.article_general) {

    // Shares the article view model of the hosting fragment
    private val viewModel by viewModels<ArticleViewModel>({ requireParentFragment() })
    private val binding by viewBinding(ArticleGeneralBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.articleText.setLinkTextColor(EventSelection.secondaryColor)
        binding.shareButton.run {
            iconTint = EventSelection.primaryColorStateList
            setTextColor(EventSelection.primaryColor)
        }

        viewModel.article.observe(viewLifecycleOwner, GeneralArticleObserver(this))
    }

    /** The binding under the name the article observer reads it by. */
    val binding3 get() = binding
}
