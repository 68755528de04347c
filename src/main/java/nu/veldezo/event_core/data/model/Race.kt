package nu.veldezo.event_core.data.model

import android.content.Context
import app.event.EventSelection
import app.navigation.ViewUtils
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import geojson.FeatureCollection
import geojson.LineString
import geojson.MultiLineString
import java.text.DecimalFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A race of an event. The same class is the Room row of the `race` table (RaceDaoImpl reads and
 * writes the fields by name). distance is in metres, averageSpeed in m/s; route and timelines
 * are only sent when asked for (expand), so they, the statistics and the types have defaults.
 */
@JsonClass(generateAdapter = true)
data class Race(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val start: ZonedDateTime,
    @JvmField val distance: Double,
    @JvmField val state: RaceState,
    @JvmField val sport: Sport,
    @JvmField @Json(name = "start_type") val startType: RaceStartType = RaceStartType.GUNTIME,
    @JvmField val statistics: RaceStats = RaceStats(),
    @JvmField val route: FeatureCollection? = null,
    @JvmField val timelines: List<TimingLoop> = emptyList(),
    @JvmField @Json(name = "register_url") val registerUrl: String? = null,
    @JvmField @Json(name = "trigger_type") val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    @JvmField @Json(name = "average_speed") val averageSpeed: Double = 0.0
) {
    /** The name the timetable and the programme's countdown read [start] by. */
    val startTime: ZonedDateTime get() = start

    /** The name the timetable reads [timelines] by. */
    val timingLoops: List<TimingLoop> get() = timelines

    /** The timing loops as the explore header's race map marks them. */
    val latestTimingLap: List<TimingLoop> get() = timelines

    /** The route's points, as the explore header's race map draws them. */
    val distanceWithInfo: List<LatLng> get() = coordinates()

    /** The name the participant detail pages read [statistics] by. */
    val stats: RaceStats get() = statistics

    /** The name the ranking list's analytics read [name] by. */
    val title: String get() = name

    /** The name the race detail reads [registerUrl] by. */
    val registrationUrl: String? get() = registerUrl

    /** The race's distance as the detail sheet's race rows show it, with its unit when asked. */
    fun formatDistance(context: Context, withUnit: Boolean): String =
        ViewUtils.formatDistance(distance, context, withUnit, 1)

    /** The race's name with its distance, and with the event's name before it when asked. */
    fun formatTitle(context: Context, includeEvent: Boolean): String = listOfNotNull(
        EventSelection.eventName.takeIf { includeEvent },
        if (distance > 0) "$name (${ViewUtils.formatDistance(distance, context, true, 1)})" else name
    ).joinToString(" - ")

    /**
     * The points of the route's line geometries in order, as map coordinates. Empty without a
     * route.
     */
    fun getCoordinates(): List<LatLng> = coordinates()

    fun coordinates(): List<LatLng> =
        route?.features.orEmpty().flatMap { feature ->
            when (val geometry = feature.geometry) {
                is LineString -> geometry.coordinates
                is MultiLineString -> geometry.coordinates.flatten()
                else -> emptyList()
            }
        }.map { LatLng(it.latitude, it.longitude) }

    /**
     * Distance in kilometres and local start time, e.g. "10 km - 09:30". An unknown distance (0)
     * is left out.
     */
    fun getSubtitle(): String = listOfNotNull(
        if (distance > 0) DecimalFormat("0.##").format(distance / 1000) + " km" else null,
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(start)
    ).joinToString(" - ")
}
