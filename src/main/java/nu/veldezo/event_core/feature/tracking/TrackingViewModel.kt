package nu.veldezo.event_core.feature.tracking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.google.android.gms.maps.model.Marker
import config.AppConfig
import event.ActiveEvent
import extensions.asReadOnly
import extensions.edit
import extensions.getOrNull
import app.ext.mirrorBoolean
import extensions.runSuspendCatching
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.LiveData
import com.google.maps.android.SphericalUtil
import live.MarkerAnimation
import app.tracking2.retrievePassings
import app.tracking2.retrievePois
import app.tracking2.retrieveRaces
import livedata.combine
import liveevent.LiveEvent
import liveevent.MutableLiveEvent
import location.LocationTracker
import nu.veldezo.event_core.data.model.GpsPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import kotlinx.coroutines.Job
import preferences.Prefs
import repository.ParticipantRepository
import repository.PoiRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.article.bind.ArticleDataSource as SessionManager
import app.ui.currentTime
import tracking.GpsTrackingData
import tracking.MapData
import tracking.TrackingFragmentArgs
import tracking.TrackingState

class TrackingViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,

    private val participantRepository: ParticipantRepository,

    val raceRepository: RaceRepository,

    val poiRepository: PoiRepository,

    val locationTracker: LocationTracker,

    @JvmField
    val sessionManager: SessionManager,
) : BaseViewModel() {

    lateinit var job: Job

    /**
     * A missing argument becomes -1, but an argument that is present and null throws.
     */
    private val args = TrackingFragmentArgs(
        if (handle.contains("participantId")) {
            handle.get<Long>("participantId")
                ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        } else {
            -1L
        },
        if (handle.contains("raceId")) {
            handle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        } else {
            -1L
        },
    )

    /**
     * Show the intro on the tracking screen if it hasn't been seen before
     */
    private val introVisibleData = MutableLiveEvent<Boolean>()
    val introVisible = introVisibleData.asReadOnly()

    /**
     * The currently selected participant
     */
    private val selectedParticipantIdData = MutableLiveData<Long?>()
    val selectedParticipantId = selectedParticipantIdData.distinctUntilChanged()

    /**
     * This is true for any non-null id, because -1 is turned into null before it is stored.
     */
    val participantSelected = MediatorLiveData<Boolean>().apply {
        addSource(selectedParticipantIdData) { value = it != null }
    }

    /**
     * The currently selected race
     */
    private val selectedRaceIdData = MutableLiveData<Long>()
    /**
     * Every race change clears the selected POI and starts a background fetch, while the cached
     * race LiveData is returned at once so the screen shows stored data before the fetch finishes.
     */
    @JvmField
    val selectedRace = selectedRaceIdData.switchMap { id ->
        selectedPoiData.value = null

        viewModelScope.launch {
            raceRepository.fetchRace(id)
        }

        raceRepository.getRace(id)
    }.distinctUntilChanged()

    val raceName = selectedRace.map { it?.name }

    @JvmField val markers = mutableListOf<Marker>()

    /**
     * The currently selected POI to display on the map
     */
    @JvmField
    val selectedPoiData = MutableLiveData<Poi>()

    /** [selectedPoiData] as the map sets it from the race detail's result. */
    val selectedPoi get() = selectedPoiData

    @JvmField val isSendingPassing = MutableLiveData(false)

    /**
     * The tracking state, which includes the timing loops/checkpoints for the selected race
     */
    val trackingState = combine(
        isSendingPassing,
        combine(
            selectedRaceIdData.switchMap { raceId ->
                raceRepository.poiCacheDao.getPoiCache(raceId, ActiveEvent.id()).map { cache ->
                    cache?.pois ?: emptyList()
                }
            },
            selectedRace.map { race ->
                (race?.timingLoops ?: emptyList())
                    .filter { !it.hidden }
                    .map { loop ->
                        Poi(loop.id, loop.type.getIcon(), "", loop.latitude, loop.longitude)
                    }
            },
        ).map { (pois, loopPois) ->
            buildList {
                // Visible timing loops come first, followed by the cached POIs of the race.
                addAll(loopPois ?: emptyList())
                addAll(pois ?: emptyList())
            }
        },
        selectedPoiData,
    ).map { (sending, pois, selectedPoi) ->
        TrackingState(sending ?: false, pois ?: emptyList(), selectedPoi)
    }.distinctUntilChanged()

    /**
     * All the participants for the currently selected race
     */
    val participants = selectedRaceIdData.distinctUntilChanged().switchMap { id ->
        participantRepository.participantDao.getByRace(id)
    }.distinctUntilChanged()

    /**
     * If no participants could be loaded for this race
     */
    val participantsEmpty = participants.map { it.isNullOrEmpty() }.mirrorBoolean(viewModelScope, 1000L)

    /**
     * The available races
     */
    val races = raceRepository.getRaces().distinctUntilChanged()

    val livePassings = mutableMapOf<Long, LivePassing>()

    /** The poll pending after the last animated passing, cancelled when a newer passing arrives. */
    var pollingJob: Job? = null

    val mapData = combine(
        selectedRace,
        selectedRaceIdData.switchMap { id ->
            poiRepository.dao.getByRace(id).distinctUntilChanged()
        },
    ).map { (race, items) ->
        MapData(
            race?.coordinates() ?: emptyList(),
            race?.timingLoops ?: emptyList(),
            items ?: emptyList(),
        )
    }.mirrorBoolean(viewModelScope, 300L).asFlow()

    private val _gpsTrackingEvent = MutableLiveEvent<GpsTrackingData>()
    val gpsTrackingEvent: LiveEvent<GpsTrackingData> = _gpsTrackingEvent

    @JvmField val isGpsTrackingActive = GpsTrackingService.isRunning

    /**
     * A null tracking state counts as not running, so the start button can show before the service
     * reports its state.
     */
    val showStartButton = combine(
        profileRepository.getProfile(),
        selectedRace,
        isGpsTrackingActive,
    ).map { (profile, race, isTracking) ->
        isTracking != true && isTrackingAvailable(profile, race)
    }

    /**
     * The stop button needs an explicit true, so it and the start button are never shown together.
     */
    val showStopButton = combine(
        profileRepository.getProfile(),
        selectedRace,
        isGpsTrackingActive,
    ).map { (profile, race, isTracking) ->
        isTracking == true && isTrackingAvailable(profile, race)
    }

    init {
        // Check if the intro dialog has been seen before
        val shownRaceIds = Prefs.defaultPreferences.getString("tracking_intro_shown", null)
            ?.takeIf { it.isNotEmpty() }
            ?.split(";")
            ?.map { it.toLongOrNull() ?: -1L }
            ?.toMutableList() ?: mutableListOf()
        // The intro is shown once per ActiveEvent id. Seen ids are kept as one ";"-joined string,
        // e.g. "3;7", and entries that don't parse become -1.
        if (!shownRaceIds.contains(ActiveEvent.id())) {

            shownRaceIds.add(ActiveEvent.id())

            Prefs.defaultPreferences.edit {
                putString("tracking_intro_shown", shownRaceIds.joinToString(";"))
            }

            introVisibleData.value = true

        }

        // -1 means no raceId argument was given, so no race is selected on start.
        if (args.raceId != -1L) selectRace(args.raceId)
    }

    fun sendStartPassing(gpsTrackingData: GpsTrackingData, onFinished: () -> Unit) {
        viewModelScope.launch {
            val livePassing = GpsPassing(
                id = gpsTrackingData.participantId,
                timelineId = gpsTrackingData.timingLoopId,
                time = currentTime()
            )

            val result = runSuspendCatching { poiRepository.api.sendGpsPassing(livePassing) }
            // onFinished runs only when the call succeeds with a non-null result. A failure is
            // caught and gives no callback.
            if (result.getOrNull() != null) {
                onFinished()
            }
        }
    }

    /**
     * Selects a specific race by ID; negative IDs are ignored
     *
     * Also persists the selected race ID to shared preferences
     */
    fun selectRace(raceId: Long) {
        // Negative ids, including the -1 default, leave both the stored preference and the current
        // selection unchanged.
        if (raceId > -1) {
            Prefs.defaultPreferences.edit {
                putLong("last_viewed_race", raceId)
            }

            selectedRaceIdData.value = raceId
        }
    }

    /**
     * Selects a specific participant by ID
     * Passing null or -1 clears the selection
     */
    fun selectParticipant(participantId: Long?) {
        // The tracker always takes the new id, even when the selection check below returns early.
        locationTracker.participantId = participantId

        // The pending follow request is cancelled and cleared only for null. Passing -1 clears the
        // selection but keeps the request.
        if (participantId == null) {
            locationTracker.followRequest?.cancel(false)
            locationTracker.followRequest = null
        }

        // Don't update the same id
        if (participantId == selectedParticipantId.value) return

        // -1 clears the selection
        selectedParticipantIdData.value = participantId.takeIf { it == null || it != -1L }

    }

    // region: the names the map screen and its helpers read this model by

    /** The selected race's id, as the GPS start reads it. */
    val selectedRaceId: LiveData<Long> get() = selectedRaceIdData

    /** The GPS start to run, as the start continuation publishes it and the screen observes it. */
    val gpsTrackingDataFlow: MutableLiveEvent<GpsTrackingData> get() = _gpsTrackingEvent

    val gpsTrackingDataState: LiveEvent<GpsTrackingData> get() = gpsTrackingEvent

    /** True while followed participants are on the map: their pager shows and their markers take taps. */
    val route: LiveData<Boolean> = participantsEmpty.map { !it }

    /** The POIs and loops to draw, whether all show, and the selected one. */
    val pois: LiveData<TrackingState> get() = trackingState

    val trackingEvent: LiveData<Boolean> get() = showStartButton

    val cameraEvent: LiveData<Boolean> get() = showStopButton

    /** Loads the POIs of each race selected while the map is open. */
    fun loadEvent() = viewModelScope.launch {
        selectedRaceIdData.asFlow().distinctUntilChanged().collect { retrievePois(it) }
    }

    fun loadRaces() = viewModelScope.launch { retrieveRaces() }

    fun loadPassings() = viewModelScope.launch { retrievePassings() }

    /** Asks for the last passings again after [POLL_DELAY]; a newer passing cancels the wait. */
    fun postPoll() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            delay(POLL_DELAY)
            retrievePassings()
        }
    }

    /**
     * Moves the passing's marker (and its polyline) along the route, segment by segment at the passing's
     * speed, up to the next loop when that holds it or else the end of the route; then it polls.
     */
    fun sendPassing(animation: MarkerAnimation): Job = viewModelScope.launch {
        val path = locationTracker.path.toList()
        val stopIndex = if (animation.stopsAtLoop) animation.startIndex
        else minOf(animation.nextLoop?.pathIndex ?: path.lastIndex, path.lastIndex)
        var index = animation.startIndex
        var start = animation.start
        var end = animation.end
        var duration = animation.duration
        while (true) {
            val steps = maxOf(1, (duration / FRAME_MILLIS).toInt())
            for (step in 1..steps) {
                delay(FRAME_MILLIS)
                val position = SphericalUtil.interpolate(start, end, step.toDouble() / steps)
                animation.marker?.position = position
                animation.polyline?.points = listOf(start, position)
            }
            index++
            if (index >= stopIndex || index >= path.lastIndex) break
            start = path[index]
            end = path[index + 1]
            duration = SphericalUtil.computeDistanceBetween(start, end) / animation.passing.speed * 1000.0
        }
        locationTracker.onPoll?.invoke()
    }

    // endregion

    companion object {
        private const val POLL_DELAY = 30_000L

        private const val FRAME_MILLIS = 100L


        /**
         * Checks whether GPS tracking is available for the active user, race and event
         */
        fun isTrackingAvailable(profile: Profile?, race: Race?): Boolean {
            // Every check must pass: the feature is enabled, GPS tracking is on in the event
            // settings, the participant belongs to this race, and the race has at least one
            // GPS-enabled timing loop.
            return AppConfig.features.isEnabled(Feature.GPS_TRACKING) && profile != null && race != null && profile.eventSettings?.gpsTrackingEnabled == true && profile.participant?.raceId == race.id && race.timingLoops.any { it.gpsEnabled }
        }
    }
}
