/*
 * Shows one article in a bottom sheet dialog that opens fully expanded. In onCreate it passes the
 * navigation argument's article id to ArticleViewModel, whose article LiveData follows that id
 * through the DAO, and starts a repository refresh of that article. Once the view exists, the
 * view-lifecycle observers render the article and react once to its text.
 */
package nu.veldezo.event_core.feature.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.article.bind.ArticleArgs
import app.article.bind.ArticleObserver
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.ext.observeOnce
import app.ext.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentArticleBottomSheetBinding

@AndroidEntryPoint
class ArticleBottomSheetFragment : Hilt_ArticleBottomSheetFragment(R.layout.fragment_article_bottom_sheet) {

    val viewModel: ArticleViewModel by viewModels()
    private val args: ArticleArgs by navArgs()
    val binding by viewBinding(FragmentArticleBottomSheetBinding::bind)

    /** The arguments' lazy, under the field name ChangeObserver reads them by. */
    @JvmField
    val argsDelegate = navArgs<ArticleArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate so the id is already in place when onViewCreated attaches the
        // observers.
        viewModel.articleId.value = args.articleId
        // The refresh runs in viewModelScope, so it is not tied to the view, but it starts again
        // each time onCreate runs.
        viewModel.viewModelScope.launch {
            viewModel.repository.refreshArticle(args.articleId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList
        viewModel.articleText.observeOnce(viewLifecycleOwner, ChangeObserver(this))
        viewModel.article.observe(viewLifecycleOwner, ArticleObserver(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        with((this as BottomSheetDialog).behavior) {
            skipCollapsed = true
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
