package tracking

typealias MapData = app.tracking2.TrackingData

typealias TrackingFragmentArgs = app.tracking2.TrackingMapFragmentArgs

/** The map's overlay state: whether all POIs show, the POIs to show and the selected one. */
typealias TrackingState = app.tracking2.PoiMarkerState

/** A GPS start asked for: who starts, in which race, at which timing loop. */
typealias GpsTrackingData = app.tracking2.GpsStartRequest

typealias GpsTrackingTarget = app.tracking2.GpsStartRequest

// The map screen's helpers, under the names the fragment builds them by.
typealias SelectionCoordinator = app.tracking2.TrackingMapObserver

typealias LocalPlaceMapper = app.tracking2.RaceTitleObserver

typealias TrackingSideEffects = app.tracking2.MarkerSelectionObserver

typealias ParticipantPagerAdapter = app.tracking2.ParticipantPagerAdapter
