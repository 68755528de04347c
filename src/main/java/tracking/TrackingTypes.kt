package tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi

typealias MapData = app.tracking2.TrackingData

typealias TrackingFragmentArgs = app.tracking2.TrackingMapFragmentArgs

/** The map's overlay state: a GPS passing being sent, the POIs to show and the selected one. */
data class TrackingState(val sending: Boolean, val pois: List<Poi>, val selectedPoi: Poi?)

/** A GPS start asked for: who starts, at which timing loop. */
data class GpsTrackingData(val participant: Participant, val timingLoopId: Long)
