package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.event.EventSelection
import app.event.callbacks.ScrollToTopListener
import app.ext.observeEvent
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.participants2.ParticipantsAdapter
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class SearchParticipantsFragment : Hilt_SearchParticipantsFragment(R.layout.fragment_search_participants) {

    /**
     * Detaching the adapter and scroll listener here keeps the released views from being held by
     * the fragment. Later observer calls then do nothing through ?.
     */
    private val binding by viewBinding(FragmentSearchParticipantsBinding::bind) {
        recycler.setOnScrollChangeListener(null)
        recycler.adapter = null
        participantAdapter = null
    }

    private val viewModel by viewModels<SearchParticipantsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    /**
     * This is non-null only while the binding is alive.
     */
    private var participantAdapter: ParticipantsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.smoothScrollToPosition(0)
        }

        // Each text change goes straight to the use case with no debounce, unlike race selection
        // on the find screen.
        binding.searchBar.setOnTextChanged { query -> viewModel.useCase.setQuery(query) }

        binding.swipeRefresh.setOnRefreshListener(SearchParticipantsRefreshListener(this))

        participantAdapter = ParticipantsAdapter(
            showFilters = true,
            onParticipantClicked = { participant ->
                navController.navigate(R.id.participantFragment, bundleOf("participant" to participant))
            },
            onOpenSettings = { navController.navigate(R.id.settingsFragment) },
            loadNextPage = { viewModel.useCase.loadNextPage() },
        )
        binding.recycler.apply {
            setOnScrollChangeListener(ScrollToTopListener(this@SearchParticipantsFragment))
            adapter = participantAdapter
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
            // Swipe is turned off while loading, so a second refresh cannot start during one
            // already in flight.
            binding.swipeRefresh.isEnabled = !isLoading
        }

        // The adapter's list is replaced with each emission, not appended to.
        viewModel.participantResults.observe(viewLifecycleOwner) { participants ->
            participantAdapter?.setParticipants(participants)
        }

        // Favourite changes from the activity-scoped view model update the matching row.
        mainViewModel.participant.observeEvent(viewLifecycleOwner) { participant ->
            participantAdapter?.setFavorite(participant)
        }
    }
}
