/*
 * Two states, loaded and updated, each overriding the base profile property with its own
 * constructor value.
 */
package app.profile

import nu.veldezo.event_core.data.model.Profile

sealed class ProfileState(open val profile: Profile) {
    class ProfileLoaded(override val profile: Profile): ProfileState(profile)
    class ProfileUpdated(override val profile: Profile): ProfileState(profile)
}
