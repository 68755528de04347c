package app.cache.entity

import geojson.FeatureCollection
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The columns of a `race` row that RaceDao.updateRace writes; the others keep their stored values.
 */
data class RaceEntity(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val start: ZonedDateTime?,
    @JvmField val distance: Double,
    @JvmField val state: RaceState?,
    @JvmField val route: FeatureCollection?,
    @JvmField val timelines: List<TimingLoop>?,
) {
    constructor(race: Race) : this(race.id, race.name, race.start, race.distance, race.state, race.route, race.timelines)
}
