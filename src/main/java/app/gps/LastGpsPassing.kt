package app.gps

import app.ui.currentTime
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Holds the information about the last received GPS passing.
 *
 * @constructor
 * Creates a new LastGpsPassing
 *
 * @property timeline The last timeline that was passed
 * @property time The time of the last passing
 * @property speed The (estimated) speed of the user
 */
data class LastGpsPassing(
    val timeline: TimingLoop? = null,

    val time: ZonedDateTime = currentTime(),

    val speed: Double = 0.0
) {

    /**
     * Calculate the speed of the user between the last passing and the given timeline
     *
     * @param timeline the new timeline, to determine the distance
     * @param time the time of the new passing
     *
     * @return the calculated speed
     */
    fun calculateSpeed(timeline: TimingLoop, time: ZonedDateTime): Double {
        // Calculate distance travelled since last passing
        val distanceSinceLastPassing = timeline.distance - (this.timeline?.distance ?: 0.0)
        // Calculate time elapsed since last passing
        val timeSince = Duration.between(this.time, time)
        val timeDifference = (
            timeSince.seconds.toDuration(DurationUnit.SECONDS) +
            timeSince.nano.toDuration(DurationUnit.NANOSECONDS)
        )
        // Calculate (estimated) speed
        val speedSinceLastPassing = if (timeDifference.inWholeSeconds == 0L) {
            // With no elapsed time, the previous speed is kept instead of dividing by zero, so
            // isSpeedValid then sees a difference of 0.
            this.speed
        } else {
            // Without a previous timeline, distance counts from 0.0. For example, a loop at 3000
            // after one at 1000, with 400 elapsed, gives 2000 / 400 = 5.0.
            distanceSinceLastPassing / timeDifference.inWholeSeconds
        }

        timber.log.Timber.d("LastPassingInfo || Speed since last passing: $speedSinceLastPassing")

        return speedSinceLastPassing
    }

    /**
     * Check if the speed between the (candidate) timeline and the last passing is valid
     *
     * @param timeline the timeline to check
     * @param time the new passing time
     *
     * @return whether this is a valid passing
     */
    fun advance(timeline: TimingLoop, time: ZonedDateTime): Double = calculateSpeed(timeline, time)

    fun isSpeedValid(
        timeline: TimingLoop,
        time: ZonedDateTime,
        sport: Sport
    ): Boolean {
        // Calculate the speed difference between the last and new passing
        val speedDiff = calculateSpeed(timeline, time) - speed

        // Check if the speed difference is within the speed threshold
        timber.log.Timber.d("Speed difference is $speedDiff. Threshold is ${sport.speedDifferenceThreshold}")
        // Only a speed rise above the threshold rejects a passing; a drop of any size is accepted.
        return speedDiff <= sport.speedDifferenceThreshold
    }
}
