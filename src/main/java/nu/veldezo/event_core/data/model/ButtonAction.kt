/*
 * Maps each JSON action name to navigation directions for a button; REGISTRATION carries no
 * directions, so anything that reads directions must handle null.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json
import app.navigation.TrackingDirections

enum class ButtonAction(val directions: NavDirections?) {
    @Json(name = "selfie") SELFIE(ActionOnlyNavDirections(R.id.action_global_selfie)),
    /**
     * The directions are built once with fixed arguments and shared by every use of this constant.
     */
    @Json(name = "live_tracking") LIVE_TRACKING(TrackingDirections(-1L, -1L)),
    @Json(name = "ranking") RANKING(ActionOnlyNavDirections(R.id.action_global_ranking_list)),
    @Json(name = "registration") REGISTRATION(null);

    companion object {
        /** [REGISTRATION] under the name the explore header's click reads. */
        @JvmField val REGISTER = REGISTRATION
    }
}
