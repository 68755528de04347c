package app.tracking2

import nu.veldezo.event_core.feature.tracking.TrackingViewModel

/**
 * Looks up the participant of the stored profile and the selected race, and publishes the data
 * needed to start GPS tracking from the race's first timing loop.
 */
suspend fun TrackingViewModel.startGpsTracking(useBackgroundLocation: Boolean) {
    // Without a stored profile that has a participant, nothing is published.
    val participant = profileRepository.profileDao.getProfile()?.participant ?: return

    // A missing race selection is looked up as -1; a race without loops publishes nothing.
    raceRepository.loadRace(selectedRaceId.value ?: -1L)?.let { race ->
        race.loops.firstOrNull()?.let { loop ->
            gpsTrackingDataFlow.value = StartData(
                participantId = participant.id,
                race = race,
                loop = loop,
                locationPriority = useBackgroundLocation,
            )
        }
    }
}

/**
 * [startGpsTracking] as the block the start button and the permission answer launch. The last constructor
 * argument is the caller's continuation and is not used.
 */
class StartGpsTrackingContinuation(
    private val viewModel: TrackingViewModel,
    private val useBackgroundLocation: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.startGpsTracking(useBackgroundLocation)
}
