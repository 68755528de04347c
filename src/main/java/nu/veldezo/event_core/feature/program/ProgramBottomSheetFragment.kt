/*
 * Shows the race timeline in a draggable bottom sheet dialog. ProgramViewModel refreshes the races
 * when it is created and exposes them as LiveData. On each view creation the fragment refreshes
 * the view model's settings, builds a fresh adapter whose clicks go through RaceClickNavigator,
 * and observes the races through ChangeObserver. The binding's block clears both adapter
 * references.
 */
package nu.veldezo.event_core.feature.program

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import app.binding.FragmentProgramBottomSheetBinding
import app.event.EventSelection
import app.ext.viewBinding
import app.program.ui.RaceClickNavigator
import app.program.ui.RaceTimelineAdapter
import app.ui.lazyNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment(R.layout.fragment_program_bottom_sheet) {

    val binding by viewBinding(FragmentProgramBottomSheetBinding::bind) {
        raceRecycler.adapter = null
        adapter = null
    }

    private val viewModel by viewModels<ProgramViewModel>()
    private val navController by lazyNavController()

    /** The navigation controller, unread until a race is tapped; RaceClickNavigator navigates through it. */
    val contextProvider = lazyNavController()

    @JvmField var adapter: RaceTimelineAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = viewModel.settings

        settings.refresh()

        // Keeps the container's layout transitions from also animating the views above it.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

        adapter = RaceTimelineAdapter(RaceClickNavigator(this))
        binding.raceRecycler.adapter = adapter

        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so a destroyed
        // view gets no further race lists.
        viewModel.races.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Lets the user drag the sheet up and down.
        dialog.behavior.isDraggable = true

        return dialog
    }

}
