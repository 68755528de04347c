/*
 * Holds the participant id for the finish dialog and rebuilds it from a navigation Bundle,
 * rejecting a Bundle that lacks that key.
 */
package app.ixlavia

import android.os.Bundle
import androidx.navigation.NavArgs

data class IxlaViaDialogFragmentArgs(
    val participantId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxlaViaDialogFragmentArgs {
            bundle.setClassLoader(IxlaViaDialogFragmentArgs::class.java.classLoader)
            // This check comes first because getLong returns 0 for an absent key, which would
            // otherwise pass unnoticed.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return IxlaViaDialogFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
