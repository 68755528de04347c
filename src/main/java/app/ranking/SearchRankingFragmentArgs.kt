/*
 * Holds the race and ranking ids passed to the search screen, read from a navigation Bundle.
 */
package app.ranking

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchRankingFragmentArgs(
    val raceId: Long,
    val rankingId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchRankingFragmentArgs {
            // Points the bundle's class loader at this class's loader before reading values from
            // it.
            bundle.classLoader = SearchRankingFragmentArgs::class.java.classLoader
            val __raceId: Long
            // raceId is checked first, so when both keys are missing the exception names raceId.
            if (bundle.containsKey("raceId")) {
                __raceId = bundle.getLong("raceId")
            } else {
                throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
            }
            val __rankingId: Long
            // Both ids are required. There is no fallback value, and a missing key throws
            // IllegalArgumentException.
            if (bundle.containsKey("rankingId")) {
                __rankingId = bundle.getLong("rankingId")
            } else {
                throw IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue")
            }
            return SearchRankingFragmentArgs(__raceId, __rankingId)
        }
    }
}
