package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.navigation.NavDirections
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.event.model.ParticipantStats
import app.navigation.FollowPinCodeArgs
import app.navigation.ParticipantDetailDirections
import app.navigation.ViewUtils
import nu.veldezo.shared.data.model.Gender
import app.ui.currentTime
import app.ui.formatDuration
import app.ui.toEpochMillis

@JsonClass(generateAdapter = true)
data class Participant(
    /** Participant ID */
    val id: Long,

    /** First name of the participant */
    val first_name: String,

    /** Last name of the participant */
    val last_name: String,

    /** Chip code of the participant, if available */
    val chip_code: String?,

    /** Start number of the participant, if available */
    val start_number: String?,

    /** Start time of the participant */
    val start: ZonedDateTime,

    /** Ranking start time of the participant, if available */
    val ranking_start: ZonedDateTime?,

    /** Finish time of the participant, if they finished the race */
    val finish_time: ZonedDateTime?,

    /** The race ID of the participant */
    val race_id: Long,

    /** The distance of the race that the participant is in */
    val race_distance: Double,

    /** Current position of the participant, if available */
    val current_position: Int? = null,

    /** Gender of the participant, if available */
    val gender: Gender?,

    /** State that contains the participant status */
    val state: ParticipantState,

    /** Participant positions data class */
    val positions: Positions,

    /** Speed of the participant */
    val speed: Double,

    /** If the participant is being followed by the user */
    val is_following: Boolean,

    /** If the participant is linked to the current user */
    val is_linked_participant: Boolean,

    /** Splits of the participant */
    val splits: List<Split> = emptyList(),

    /** The participant profile, if available */
    val profile: ParticipantProfile?,

    /** The event that the participant is in */
    val event: ParticipantEvent?,

    /** The race that the participant is in */
    val race: Race?,

    /** Last passing location */
    val last_passing: LastPassing?,

    /** Order of the participant */
    val order: Int? = null
) {
    /** [current_position] as the ranking screens' Java observers read it. */
    @JvmField val currentPosition: Int? = current_position

    /** [is_following] under the name the screens read. */
    val isFollowing: Boolean get() = is_following

    /**
     * True when followed, or when the profile is absent or not private (a private one asks its PIN).
     */
    val isIndividual: Boolean
        get() = is_following || profile?.isPrivate != true

    /**
     * Returns progress after start of the individual at a given time
     */
    fun progressAt(
        now: ZonedDateTime = currentTime(),
        start: ZonedDateTime = this.start
    ): ParticipantStats {
        // Measure from the last passing when known, otherwise from the start
        val timeSinceStart = now.toEpochMillis() - (last_passing?.time ?: start).toEpochMillis()
        val deltaProgress =
            TimeUnit.MILLISECONDS.toSeconds(timeSinceStart) * speed

        // Example for DURING: last_passing.distance 5000, 60 s since, speed 3.0 gives 5180, capped at
        // race_distance.
        val progress = when (this.state.raceState) {
            RaceState.BEFORE -> 0.0
            RaceState.DURING -> minOf((last_passing?.distance ?: 0.0) + deltaProgress, race_distance)
            RaceState.AFTER -> race_distance
        }

        val progressLeft = race_distance - progress
        // A fraction of the race, not kilometres. A race_distance of 0 gives NaN here.
        val km = progress / race_distance

        // A speed of zero or below gives no time left, so the ETA is the current time.
        val secondsLeft = if (speed > 0.0) (progressLeft / speed) else 0.0

        val eta = now.plusSeconds(secondsLeft.toLong())

        return ParticipantStats(
            this,
            km.toFloat(),
            progress,
            race_distance,
            secondsLeft.toLong(),
            eta
        )
    }

    /**
     * Elapsed time of the race at the given time.
     */
    fun getElapsedTime(time: ZonedDateTime, timeNow: ZonedDateTime): Duration =
        when (state.raceState) {
            // Not started yet, so the elapsed time is zero
            RaceState.BEFORE -> Duration.ZERO
            // Started but not finished, so return the time difference
            RaceState.DURING -> Duration.between(time, timeNow).let { if (it.isNegative) it.minus(it) else it }
            // Race is over, so return the time difference
            RaceState.AFTER -> {
                // Both branches clamp negative durations to zero, because a negative value minus
                // itself is zero.
                when (state) {
                    // We need to exclude DNF and DISQUALIFIED as they never finished
                    ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> Duration.ZERO

                    else -> Duration.between(time, finish_time ?: timeNow)
                        .let { if (it.isNegative) it.minus(it) else it }
                }
            }
        }

    /**
     * Formatted elapsed time of the race.
     */
    val formattedDuration: String get() {
        // Measured from start, not ranking_start.
        val elapsedTime = getElapsedTime(start, currentTime())

        // A zero duration shows "--:--:--" for DNF or disqualified and an empty string otherwise,
        // so BEFORE shows nothing. Seconds are shown only after the race.
        return when {
            // When the participant did not finish or was disqualified, we should show a different text
            elapsedTime.isZero -> when (state) {
                ParticipantState.DID_NOT_FINISH, ParticipantState.DISQUALIFIED -> "--:--:--"
                else -> ""
            }

            // Days are folded into the hours; without seconds the pattern keeps hh:mm.
            else -> elapsedTime.formatDuration(
                hideDays = false,
                pattern = if (state.raceState == RaceState.AFTER) null else "%02d:%02d",
            )
        }
    }

    /**
     * Formatted time of the finish of the race.
     */
    fun getFormattedFinishTime() = finish_time?.let {
        // Null when there is no finish_time. Like the running time, this is measured from start.
        val elapsedTime = Duration.between(start, it)

        elapsedTime.formatDuration(hideDays = false)
    }

    /**
     * Formatted distance of the race.
     */
    fun getFormattedDistance(context: Context): String = ViewUtils.formatDistance(
        race_distance,
        context,
        true,
        0
    )

    /** The start number under the name its readers use. */
    @JvmField val startNumber: String? = start_number

    val isLinkedParticipant get() = is_linked_participant

    val fullName get() = "$first_name $last_name"

    val name get() = fullName

    /**
     * Example: " anna " and "van dijk" give "AV". Locale.ROOT keeps uppercasing independent of the
     * device locale. Blank names contribute nothing.
     */
    val initials get() = "${first_name.trim().firstOrNull() ?: ""}${
        last_name.trim().split(" ")
            .firstOrNull()?.firstOrNull() ?: ""
    }".uppercase(
        Locale.ROOT
    )

    /** [initials] as the live map's marker reads it. */
    fun initials() = initials

    /**
     * Returns the navigation target for the participant detail or the follow pin code.
     *
     * @return The navigation target for the participant detail or the follow pin code.
     */
    /** [createMarker] under the name the main shell navigates by. */
    fun toDirections(): NavDirections = createMarker()

    /** [createMarker] under the name the live map's pager navigates by. */
    fun directions(): NavDirections = createMarker()

    fun createMarker(): NavDirections {
        // Participants who are not individuals go to the follow pin code screen instead of the
        // detail screen.
        return if (this.isIndividual) {
            ParticipantDetailDirections(id)
        } else {
            FollowPinCodeArgs(id)
        }
    }

    /**
     * A position is shown only for DURING, AFTER and FINISHED. It is empty when current_position
     * is null.
     */
    val positionText: String get() {
        return when (state) {
            ParticipantState.DURING,
            ParticipantState.AFTER,
            ParticipantState.FINISHED -> {
                current_position?.toString() ?: ""
            }

            else -> ""
        }
    }

    /** [race_id] under the name the push messages and notifications read. */
    @JvmField val raceId: Long = race_id

    /** The race the participant's result belongs to, which a selfie's result overlay needs. */
    val details: Race? get() = race
}
