/*
 * A bottom sheet that shows the event filter rows and follows EventFilterViewModel. onViewCreated
 * builds a FilterAdapter from the injected sports and sort order, with a selection listener that
 * is given this fragment. It then observes the view model: rows feed the adapter, filter changes
 * redraw it and toggle reset, and loading toggles the spinner. onCreateDialog opens the sheet
 * fully expanded.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import filter2.EventFilterState
import app.ext.viewBinding
import app.filter.FilterAdapter
import filters.FilterSelectionListener
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentEventFilterBinding
import app.theme.EventColors
import app.ui.lazyNavController

class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment(R.layout.fragment_event_filter) {

    private val binding by viewBinding(FragmentEventFilterBinding::bind)
    private val viewModel by viewModels<EventFilterViewModel>()

    /** The view model as the sheet's selection listener reaches it. */
    val filterViewModel: EventFilterViewModel get() = viewModel
    private val navController by lazyNavController()

    @Inject
    lateinit var configBridge: EventFilterState

    private lateinit var adapter: FilterAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops layout changes inside content, such as the loader appearing, from animating the
        // sheet's parent views.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.loader.indeterminateTintList = EventColors.getPrimaryColorStateList()

        // adapter is read at click time, after it is assigned below.
        binding.reset.setOnClickListener {
            adapter.clearFilter()
        }

        binding.buttonConfirm.setOnClickListener {
            // Confirm only closes the sheet; nothing is written here.
            navController.popBackStack()
        }

        adapter = FilterAdapter(
            childFragmentManager,
            configBridge.getSports(),
            !configBridge.isSortDescending(),
            FilterSelectionListener(this)
        )

        binding.recycler.adapter = adapter

        viewModel.filterRows.observe(viewLifecycleOwner) {
            adapter.updateData(it ?: emptyList())
        }

        viewModel.filter.observe(viewLifecycleOwner) {
            // Redraws every row, since a change to the stored filter can affect any of them.
            adapter.notifyDataSetChanged()
            // Reset shows while a filter is active; invisible, it keeps its place in the header.
            binding.reset.visibility = if (it?.hasActiveFilter() == true) View.VISIBLE else View.INVISIBLE
        }

        viewModel.loading2.observe(viewLifecycleOwner) {
            // A null loading value hides the spinner.
            binding.loader.isVisible = it ?: false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also {
                (it as BottomSheetDialog).behavior.apply {
                    // Opens fully expanded; skipCollapsed makes a downward drag hide the sheet
                    // instead of stopping at the collapsed height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
    }
}
