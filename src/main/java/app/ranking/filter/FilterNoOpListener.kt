/*
 * Stateless listener that takes a filter key, value and screen type and ignores them.
 */
package app.ranking.filter

import nu.veldezo.event_core.data.model.FilterScreenType

object FilterNoOpListener : (String, String?, FilterScreenType) -> Unit {
    override fun invoke(filterKey: String, value: String?, screen: FilterScreenType) {
        // Does nothing
    }
}
