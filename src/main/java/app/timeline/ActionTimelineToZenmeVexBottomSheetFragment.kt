package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionTimelineToZenmeVexBottomSheetFragment(
    val imageUrl: String,
    val selfieId: Long,
) : u_2 {
    private val actionId: Int = R.id.action_timeline_to_zenmeVexBottomSheetFragment

    /**
     * The receiver reads these arguments under the keys "imageUrl" and "selfieId".
     */
    override fun a(): Bundle {
        val bundle = Bundle()
        bundle.putString("imageUrl", this.imageUrl)
        bundle.putLong("selfieId", this.selfieId)
        return bundle
    }

    /**
     * Returns the navigation action id that goes with the bundle from a().
     */
    override fun b(): Int = actionId
}
