/*
 * Navigation directions for the global action to the article bottom sheet, carrying one article
 * id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ArticleBottomSheetArgs(
    val articleId: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_articleBottomSheetFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle key is articleId, so the receiving side must read that same key.
            result.putLong("articleId", this.articleId)
            return result
        }

    override fun toString(): String = "ActionGlobalArticleBottomSheetFragment(articleId=$articleId)"
}
