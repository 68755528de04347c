package app.timeline

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * profile may be null, and following may be empty, independently of each other.
 */
data class FollowingState(
    val profile: Profile?,
    val following: List<Participant>
) {
    /** [following] under the name TimelineObserver2 reads it by. */
    val participants: List<Participant> get() = following
}
