/*
 * Lists the view model's races in a RecyclerView inside a bottom sheet. The adapter is created in
 * onViewCreated with a selection handler given this fragment. Race updates reach the fragment
 * through a ChangeObserver tied to the view lifecycle.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.article.bind.ChangeObserver
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.databinding.FragmentRaceListBottomSheetBinding
import racelist.RaceAdapter
import racelist.RaceListBottomSheetFragmentArgs
import racelist.RaceSelectionHandler

class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment(R.layout.fragment_race_list_bottom_sheet) {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RaceAdapter

    private val viewModel by viewModels<RaceListViewModel>()
    val binding by viewBinding(FragmentRaceListBottomSheetBinding::bind)
    @JvmField val navigatorDelegate = lazyNavController()
    private val navigator by navigatorDelegate

    @JvmField val argsDelegate = navArgs<RaceListBottomSheetFragmentArgs>()
    private val args by argsDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RaceAdapter(RaceSelectionHandler(this))
        binding.recycler.adapter = adapter


        viewModel.races.observe(viewLifecycleOwner, ChangeObserver(this))
    }
}
