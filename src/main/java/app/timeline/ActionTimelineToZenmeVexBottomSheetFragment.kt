package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionTimelineToZenmeVexBottomSheetFragment(
    val imageUrl: String,
    val selfieId: Long,
) : NavDirections {
    override val actionId: Int = R.id.action_timeline_to_zenmeVexBottomSheetFragment

    /**
     * The receiver reads these arguments under the keys "imageUrl" and "selfieId".
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("imageUrl", this.imageUrl)
        bundle.putLong("selfieId", this.selfieId)
        return bundle
    }
}

/** The selfie sheet's directions under the name the timeline's tap builds them by. */
typealias TimelineToZenmeVexArgs = ActionTimelineToZenmeVexBottomSheetFragment
