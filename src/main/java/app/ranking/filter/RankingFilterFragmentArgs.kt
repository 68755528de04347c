/*
 * Rebuilds the ranking filter screen's navigation arguments from a Bundle, failing with
 * IllegalArgumentException when rankingId is absent.
 */
package app.ranking.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class RankingFilterFragmentArgs(
    val rankingId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingFilterFragmentArgs {
            bundle.classLoader = RankingFilterFragmentArgs::class.java.classLoader
            val __rankingId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would look like a real id of 0.
            if (bundle.containsKey("rankingId")) {
                __rankingId = bundle.getLong("rankingId")
            } else {
                throw IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue")
            }
            return RankingFilterFragmentArgs(__rankingId)
        }
    }
}
