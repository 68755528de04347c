package app.event.model

import android.content.Context
import app.navigation.ViewUtils
import app.preferences.AppPreferences
import app.ui.currentTime
import app.ui.formatTime
import app.ui.roundedSplit
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.UnitDistance

/**
 * progress and distance are only used while the race state is DURING. Outside that state, fixed
 * values replace them.
 */
data class ParticipantStats(
    val participant: Participant,
    /** Between 0 and 1. */
    val progress: Float,
    val distance: Double,
    val totalDistance: Double,
    val estimatedSecondsRemaing: Long,
    val estimatedFinishTime: ZonedDateTime
) {

    /**
     * If participant is [RaceState.BEFORE], returns 0;
     * If [RaceState.DURING], returns [progress]
     * Otherwise 1
     */
    fun progressFraction(): Float {
        return when (participant.state.raceState) {
            RaceState.BEFORE -> 0f
            RaceState.DURING -> progress
            RaceState.AFTER -> 1f
        }
    }

    /** The progress fraction in whole percent. */
    fun percent(): Int = (progressFraction() * 100).toInt()

    fun getPaceText(): String {
        val unit = AppPreferences.unitDistance
        val now = currentTime()
        val start = participant.start
        val distance = getDistanceForState(participant.state)
        // A distance of zero or less forces a zero duration, so the division below never runs with
        // that distance.
        val duration = if (distance <= 0) Duration.ZERO
        else participant.getElapsedTime(start, now)
        // A zero duration also covers an elapsed time of exactly zero.
        return if (duration == Duration.ZERO) {
            "--:--"
        } else {
            // This is milliseconds per KILOMETERS.length of distance. For example, 1,800,000 ms
            // over 5 such lengths gives 360,000 ms, before the unit's paceFactor is applied.
            val pace = duration.toMillis() / (distance / UnitDistance.KILOMETERS.length)
            // Rounded up and shown as mm:ss, or as hh:mm:ss once an hour is reached.
            Duration.ofMillis((unit.paceFactor * pace).toLong())
                .roundedSplit(true, TimeFormatter)
        }
    }

    /**
     * Before the start nothing is covered. After the end the full race distance is reported
     * instead of the last measured one.
     */
    fun getDistanceForState(
        state: ParticipantState
    ) = when (state.raceState) {
        RaceState.BEFORE -> 0.0
        RaceState.DURING -> distance
        RaceState.AFTER -> participant.race_distance
    }

    fun getDistanceText(context: Context) =
        ViewUtils.formatDistance(
            getDistanceForState(participant.state),
            context,
            true,
            2
        )

    fun getFinishTimeText(): String {
        return when (participant.state.raceState) {
            // No finish time is shown before the start.
            RaceState.BEFORE -> ""
            RaceState.DURING -> estimatedFinishTime.formatTime()
            RaceState.AFTER -> {
                when (participant.state) {
                    // No finish time for DNF/DSQ
                    ParticipantState.DID_NOT_FINISH,
                    ParticipantState.DISQUALIFIED,
                    -> "--:--"
                    // Recorded finish time, else the estimate
                    else -> (participant.finish_time ?: estimatedFinishTime).formatTime()
                }
            }
        }
    }

    val progressFraction: Float get() = progressFraction()

    /** The texts under the names the participant detail's after and during pages read them by. */
    fun formatDistance(context: Context) = getDistanceText(context)

    fun paceText() = getPaceText()

    fun finishTimeText() = getFinishTimeText()

    fun getTimeText() = getFinishTimeText()

    fun statusText(context: Context) = getStatusText(context)

    fun getStatusText(context: Context) =
        when (participant.state) {
            ParticipantState.BEFORE -> context.getString(
                R.string.general_participant_status_before,
                participant.getFormattedDistance(context = context),
            )
            ParticipantState.DURING -> context.getString(
                R.string.general_participant_status_during,
                ViewUtils.formatDistance(
                    getDistanceForState(participant.state),
                    context,
                    false,
                    2
                ),
                participant.getFormattedDistance(context = context),
            )
            ParticipantState.AFTER,
            ParticipantState.FINISHED
            -> context.getString(
                R.string.general_participant_status_after_finished,
                participant.getFormattedDistance(context = context),
            )
            ParticipantState.DID_NOT_FINISH -> context.getString(R.string.general_participant_status_dnf)
            ParticipantState.DISQUALIFIED -> context.getString(R.string.general_participant_status_dsq)
            ParticipantState.DID_NOT_START -> context.getString(R.string.general_participant_status_dns)
        }

}
