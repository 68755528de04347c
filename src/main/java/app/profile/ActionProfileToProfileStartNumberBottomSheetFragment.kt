/*
 * Navigation action to the start number sheet; its optional start number goes into the arguments
 * bundle under the "startNumber" key, even when null.
 */
package app.profile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionProfileToProfileStartNumberBottomSheetFragment(
    val startNumber: String? = null,
) : NavDirections {
    override val actionId: Int =
        R.id.action_profile_to_profileStartNumberBottomSheetFragment

    override val arguments: Bundle
        get() = bundleOf("startNumber" to startNumber
        )
}
