/*
 * Publishes the chosen Poi as a fragment result under request_selected_poi, with key
 * key_selected_poi. It then pops the back stack so the previous screen's result listener receives
 * it.
 */
package tracking.racedetail

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

internal class PoiSelectHandler(private val fragment: RaceDetailBottomSheetFragment) : (Poi) -> Unit {
    override fun invoke(poi: Poi) {
        with(fragment) {
            setFragmentResult("request_selected_poi", bundleOf("key_selected_poi" to poi))
            lifecycleHelper.value.popBackStack()
        }
    }
}
