package nu.veldezo.event_core.feature.timeline

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

/**
 * The "see all" headers of the timeline's sections: the event info shortcuts and the partners.
 */
enum class UpdateHeaderType(private val actionId: Int) {
    INFO(R.id.action_timeline_to_shortcutListFragment),
    PARTNERS(R.id.action_timeline_to_sponsorListBottomSheetFragment);

    fun getDirections(): NavDirections? = ActionOnlyNavDirections(actionId)
}
