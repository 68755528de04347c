/*
 * Observes a participant and, the first time that participant's race state is AFTER, records its
 * id in the default preferences and navigates to the IxlaVia destination for it. The stored id
 * list means each participant triggers the navigation only once across emissions and restarts. A
 * null value does nothing.
 */
package app.main

import androidx.lifecycle.Observer
import app.ext.editPreferences
import app.navigation.IxlaViaDirections
import app.navigation.navigateSafely
import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.main.MainActivity

class IxlaViaObserver<T>(private val activity: MainActivity) : Observer<T> {

    override fun onChanged(participant: T) {
        if (participant == null) {
            return
        }

        if ((participant as Participant).state.raceState == RaceState.AFTER) {
            // Ids of participants whose finish screen was already shown, stored as "id;id;..."
            val shown = AppPreferences.defaultPreferences.getString("race_finish_shown", null)
            val finished = if (shown != null) {
                if (shown.isEmpty()) {
                    emptyList()
                } else {
                    // Unparseable entries become -1, so a stored "5;x" reads as [5, -1] and is
                    // written back as "5;-1" when a new id is added.
                    shown.split(";").map { it.toLongOrNull() ?: -1L }
                }
            } else {
                emptyList()
            }

            val finishedList = finished.toMutableList()
            if (!finishedList.contains(participant.id)) {
                finishedList.add(participant.id)
                AppPreferences.defaultPreferences.editPreferences {
                    putString("race_finish_shown", finishedList.joinToString(";"))
                }

                activity.navController.navigateSafely(
                    IxlaViaDirections(
                        participant.id
                    )
                )
            }
        }
    }
}
