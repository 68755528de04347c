/*
 * Navigation action from the profile screen to the start-number bottom sheet, carrying the
 * optional start number under the "startNumber" key, possibly null.
 */
package app.participant.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionProfileToProfileStartNumberBottomSheetFragment(
    val startNumber: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_profile_to_profileStartNumberBottomSheetFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startNumber", this.startNumber)
            return result
        }
}
