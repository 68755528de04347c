/*
 * Creates the participant adapter with its click callbacks and attaches it to the given recycler
 * view.
 */
package app.timeline

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineAdapterSetup(val fragment: TimelineFragment) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        // Stored on the fragment so that TimelineObserver2 can later fill this same adapter.
        fragment.eventAdapter = ParticipantAdapter(
            ParticipantClickHandler(fragment), OpenProfileAction(fragment),
            OpenFindParticipantsAction(fragment)
        )
        recyclerView.setAdapter(fragment.eventAdapter)
    }
}
