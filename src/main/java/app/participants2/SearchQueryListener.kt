/*
 * Sends each search text it receives to the fragment's view model as a query.
 */
package app.participants2

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchQueryListener(val fragment: SearchParticipantsFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.query(query)
    }

}
