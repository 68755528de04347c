/*
 * Sets up a bottom sheet that shows a loading indicator tinted with the event's primary color, and
 * whose dialog skips the collapsed state.
 */
package nu.veldezo.event_core.feature.article.faq

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import app.ext.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentFaqArticleBottomSheetBinding
import app.event.EventSelection as ThemeColors

class FaqArticleBottomSheetFragment : Hilt_FaqArticleBottomSheetFragment(R.layout.fragment_faq_article_bottom_sheet) {

    private val binding by viewBinding(FragmentFaqArticleBottomSheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout-change animations in the container do not also animate its ancestors, so children
        // appearing or disappearing animate only inside the container.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.loader.indeterminateTintList = ThemeColors.primaryColorStateList

        lifecycleScope.launch {
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // When dragged down from expanded, the sheet goes straight to hidden instead of
            // stopping at the peek height.
            behavior.skipCollapsed = true
        }
    }

}
