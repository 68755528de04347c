package tracking.racedetail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

/**
 * The race detail sheet's observers; kind selects the value handled: 0 loading, 1 the race's participant
 * counts, 2 the race's POIs, 3 a tick of the live clock, which renders the race again so its state stays current.
 */
class RaceDetailObserver(private val fragment: RaceDetailBottomSheetFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> binding.loadingIndicator.isVisible = value == true
            1 -> (value as RaceStats?)?.let { stats ->
                binding.overallValue.text = (stats.overall ?: 0).toString()
                binding.maleValue.text = (stats.male ?: 0).toString()
                binding.femaleValue.text = (stats.female ?: 0).toString()
            }
            2 -> {
                val pois = (value as PoiCache?)?.pois.orEmpty()
                val adapter = fragment.poiAdapter
                // The diff is taken before the list is replaced, while adapter.pois still holds the old list.
                val diff = DiffUtil.calculateDiff(PoiDiffCallback(adapter, pois))
                adapter.pois.clear()
                adapter.pois.addAll(pois)
                diff.dispatchUpdatesTo(adapter)
                binding.poiContainer.isVisible = pois.isNotEmpty()
            }
            else -> fragment.viewModel.race.value?.let { RaceObserver(fragment).onChanged(it) }
        }
    }
}
