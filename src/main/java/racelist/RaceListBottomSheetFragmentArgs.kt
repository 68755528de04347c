/*
 * Holds the required selectedRaceId navigation argument. fromBundle reads it only when
 * NavArgsParser.hasArgument accepts the bundle. Otherwise it throws IllegalArgumentException,
 * because the argument has no default value to fall back on.
 */
package racelist

import android.os.Bundle
import androidx.navigation.NavArgs
import app.article.bind.NavArgsParser

data class RaceListBottomSheetFragmentArgs(
    @JvmField val selectedRaceId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceListBottomSheetFragmentArgs {
            if (NavArgsParser.hasArgument(
                    bundle,
                    "bundle",
                    RaceListBottomSheetFragmentArgs::class.java,
                    "selectedRaceId"
                )
            ) {
                val selectedRaceId: Long = bundle.getLong("selectedRaceId")

                return RaceListBottomSheetFragmentArgs(selectedRaceId)
            } else {
                throw IllegalArgumentException("Required argument \"selectedRaceId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
