package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import androidx.arch.core.util.Function
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStats

/**
 * A race's participant counts; no race gives empty counts.
 */
class RaceStatsMapper : Function<Race?, RaceStats> {
    override fun apply(race: Race?): RaceStats = race?.statistics ?: RaceStats()
}
