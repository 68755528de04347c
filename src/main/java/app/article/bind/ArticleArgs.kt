package app.article.bind

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The article sheet's navigation argument, in the Safe Args shape; the global action's key is "articleId".
 */
data class ArticleArgs(
    @JvmField val articleId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleArgs {
            // The class loader is set before reading, so bundle contents unparcel with this app's
            // classes.
            bundle.setClassLoader(ArticleArgs::class.java.classLoader)
            // Checked explicitly because getLong returns 0 for a missing key.
            if (!bundle.containsKey("articleId")) {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            return ArticleArgs(bundle.getLong("articleId"))
        }
    }
}
