/*
 * Named event list presets, each turned into an EventFilter on demand. A preset is a sport, a
 * country given as a string, or one of three fixed time presets, and getFilter picks the matching
 * filter. The time filters are getters, so ZonedDateTime.now() is read again on every call.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.ui2.CountryRegistry
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import app.event.model.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

@Keep
sealed class EventFilterPreset : Parcelable {

    @Parcelize
    data class Sport(
        val sport: nu.veldezo.event_core.data.model.Sport
    ) : EventFilterPreset()

    @Parcelize
    data class Country(
        val country: String
    ) : EventFilterPreset()

    @Parcelize
    object TodayPreset : EventFilterPreset()

    @Parcelize
    object UpcomingPreset : EventFilterPreset()

    @Parcelize
    object FinishedPreset : EventFilterPreset()

    private fun getCountryFilter(
        country: country.Country?
    ) =
        EventFilter(
            country = country,
        )

    private fun getSportFilter(
        sport: nu.veldezo.event_core.data.model.Sport
    ) =
        EventFilter(
            sport = listOf(
                sport
            )
        )

    fun getFilter() =
        when (this) {
            is Sport -> getSportFilter(sport)
            is Country -> getCountryFilter(CountryRegistry.findCountry(country))
            TodayPreset -> todayFilter
            UpcomingPreset -> upcomingFilter
            FinishedPreset -> finishedFilter
        }

    /**
     * Events before or during their race, with a date range built from the current moment.
     */
    private val todayFilter: EventFilter
        get() = EventFilter(
            date = DateRange(
                ZonedDateTime.now()
            ),
            state = listOf(
                RaceState.BEFORE,
                RaceState.DURING
            )
        )

    private val upcomingFilter: EventFilter
        get() = EventFilter(
            date_from = ZonedDateTime.now().with(LocalTime.MAX),
            state = listOf(
                RaceState.BEFORE,
                RaceState.DURING
            )
        )

    /**
     * Only finished events, sorted by start date with the newest first.
     */
    private val finishedFilter: EventFilter
        get() = EventFilter(
            state = listOf(RaceState.AFTER),
            sort_by = listOf("date_from"),
            sort_desc = true
        )
}
