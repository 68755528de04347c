/*
 * Shows one race's details in a bottom sheet dialog that opens fully expanded. The view model
 * supplies loading state, race, stats and POI cache as LiveData, and each is observed for the
 * view's lifetime by an observer that is handed this fragment. LiveTicker ticks feed a further
 * observer of the same kind. The ticker is started at the end of onViewCreated, and the block
 * given to viewBinding stops it and removes its observers.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import app.ext.viewBinding
import app.preferences.AppPreferences
import app.ticker.LiveTicker
import app.ui.lazyNavController
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.databinding.FragmentRaceDetailBottomSheetBinding
import tracking.racedetail.PoiAdapter
import tracking.racedetail.PoiSelectHandler
import tracking.racedetail.RaceDetailObserver
import tracking.racedetail.RaceObserver

class RaceDetailBottomSheetFragment : Hilt_RaceDetailBottomSheetFragment(R.layout.fragment_race_detail_bottom_sheet) {

  /**
   * The block stops LiveTicker and removes tick observers tied to viewLifecycleOwner, which undoes
   * the start and observe calls made in onViewCreated.
   */
  internal val binding: FragmentRaceDetailBottomSheetBinding by viewBinding(FragmentRaceDetailBottomSheetBinding::bind) {
    LiveTicker.stop(requireContext())
    LiveTicker.tick.removeObservers(viewLifecycleOwner)
  }

  internal val viewModel: RaceDetailViewModel by viewModels()
  internal val lifecycleHelper = lazyNavController()

  /**
   * Assigned in onViewCreated, so reading it before the view exists throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var poiAdapter: PoiAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Layout changes in these containers animate only within the containers and not in their
    // ancestors.
    binding.bottomSheet.layoutTransition.setAnimateParentHierarchy(false)
    binding.poiContainer.layoutTransition.setAnimateParentHierarchy(false)
    binding.loadingIndicator.setIndicatorColor(EventSelection.primaryColor)

    poiAdapter = PoiAdapter(PoiSelectHandler(this))
    // No change animation when items are updated
    binding.poiRecycler.itemAnimator?.changeDuration = 0L
    binding.poiRecycler.adapter = poiAdapter

    // The when has no else branch, so adding a UnitDistance value makes this fail to compile until
    // a string is chosen for it.
    binding.lengthSubtitle.text = getString(
      when (AppPreferences.unitDistance) {
        UnitDistance.KILOMETERS -> R.string.race_detail_statistics_total_kilometers
        UnitDistance.MILES -> R.string.race_detail_statistics_total_miles
      }
    )

    // Each RaceDetailObserver receives this fragment plus a distinct index from 0 to 3, one index
    // per source.
    viewModel.loading.observe(viewLifecycleOwner, RaceDetailObserver(this, 0))
    viewModel.race.observe(viewLifecycleOwner, RaceObserver(this))
    viewModel.raceStats.observe(viewLifecycleOwner, RaceDetailObserver(this, 1))
    viewModel.poiCache.observe(viewLifecycleOwner, RaceDetailObserver(this, 2))
    LiveTicker.tick.observe(viewLifecycleOwner, RaceDetailObserver(this, 3))

    // Started last, after every observer is registered.
    LiveTicker.start(requireContext(), 30_000L)
  }

  /**
   * With skipCollapsed set, dragging the sheet down hides it instead of stopping at the collapsed
   * height.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.skipCollapsed = true
    }
  }
}
