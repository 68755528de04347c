/*
 * Sorts participants in ascending order of their state's order value.
 */
package app.tracking2

import nu.veldezo.event_core.data.model.Participant

class ParticipantOrderComparator : Comparator<Participant> {
    override fun compare(a: Participant, b: Participant) =
        compareValues(a.state.order, b.state.order)
}
