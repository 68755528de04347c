/*
 * Passes a tapped row's feature to the adapter's onFeatureSelected callback, then rebinds that
 * position so its check mark refreshes.
 */
package feature.settings

import nu.veldezo.event_core.global.Feature

class FeatureSelectionListener(
    private val adapter: FeatureAdapter
) : Function2<Int, Feature, Unit> {

    override fun invoke(position: Int, type: Feature) {
        adapter.onFeatureSelected(type)
        adapter.notifyItemChanged(position)
    }
}
