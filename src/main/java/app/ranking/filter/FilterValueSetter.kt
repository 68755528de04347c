/*
 * Copies the view model's current results, or starts empty if none, then sets key to value or
 * removes it when value is null, and publishes the copy as resultSources.
 */
package app.ranking.filter

import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class FilterValueSetter(private val fragment: RankingFilterFragment) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        val vm = fragment.viewModel
        val sources = (vm.results.value?.toMutableMap() ?: mutableMapOf())
        if (value != null) sources[key] = value else sources.remove(key)
        vm.resultSources.value = sources
    }
}
