package app.tracking2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * A GPS start: the own participant, the selected race and its first loop. [locationPriority] is true when
 * the start button asked, so a missing location permission is requested; after a permission answer it is
 * false and nothing is asked again.
 */
data class GpsStartRequest(
    @JvmField val participantId: Long,
    @JvmField val race: Race,
    @JvmField val loop: TimingLoop,
    @JvmField val locationPriority: Boolean,
) {
    @JvmField val requestPermission: Boolean = locationPriority

    /** The loop the start passing is sent for. */
    val timingLoopId: Long get() = loop.id
}

typealias StartData = GpsStartRequest

typealias InitMapContinuation = RaceObserver

/** The POIs and visible loops to draw, whether all of them show, and the selected one. */
data class PoiMarkerState(
    @JvmField val allMarkersShown: Boolean,
    @JvmField val pois: List<Poi>,
    @JvmField val selectedPoi: Poi?,
)

/** The map's race select: the race list sheet with the current race marked. */
data class RaceSelectDirections(val selectedRaceId: Long) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply { putLong("selectedRaceId", selectedRaceId) }
    override val actionId: Int = R.id.action_tracking_map_to_race_list
}

/** The pager's old participants against the new ones, by id. */
class ParticipantDiffCallback(
    val adapter: ParticipantPagerAdapter,
    val newItems: List<Participant>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}

/** The stop-GPS question's OK: the tracking service is told to stop. */
class StopGpsConfirmAction(private val fragment: TrackingMapFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = fragment.requireContext()
        context.startService(Intent(context, GpsTrackingService::class.java).setAction("action_stop_service"))
    }
}
