/*
 * Callback that moves from the find-participants screen to settings. It passes the fragment's
 * navArgs and an action-only direction, which carries no arguments, to ViewUtils.navigateSafely.
 */
package app.participants2

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

private class OpenSettingsLambda(private val fragment: FindParticipantsFragment) : () -> Unit {

    override fun invoke() {
        ViewUtils.navigateSafely(fragment.navArgs, ActionOnlyNavDirections(R.id.action_findParticipantsFragment_to_settingsFragment))
    }
}
