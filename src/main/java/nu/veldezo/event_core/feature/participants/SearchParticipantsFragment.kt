/*
 * Shows participant search results in a paged list. Text typed in searchBar goes to
 * SearchQueryListener, a pull goes to SearchParticipantsRefreshListener, and list clicks and page
 * loads go to handler objects. Each of these is built with this fragment. Results come from
 * viewModel.participantResults, and hasMore comes from its paginationData. The single adapter is
 * set in onViewCreated and nulled on binding disposal.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.event.EventSelection
import app.event.callbacks.ScrollToTopListener
import app.ext.observeEvent
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.participants2.LoadNextPageAction
import app.participants2.ParticipantSelectHandler
import app.participants2.ParticipantsAdapter
import app.participants2.SearchQueryListener
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class SearchParticipantsFragment : Hilt_SearchParticipantsFragment(R.layout.fragment_search_participants) {

    /**
     * Unlike the race screen, there is only one adapter here and no race list to clear.
     */
    val binding by viewBinding(FragmentSearchParticipantsBinding::bind) {
        recycler.setOnScrollChangeListener(null)
        recycler.adapter = null
        participantAdapter = null
    }

    val viewModel by viewModels<SearchParticipantsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /** The nav controller's lazy under the name the list's handlers read it by. */
    val navArgs = lazyNavController()
    private val navController by navArgs

    private var participantAdapter: ParticipantsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.smoothScrollToPosition(0)
        }

        // Every text change is handed to a listener that holds this fragment.
        binding.searchBar.setOnTextChanged(SearchQueryListener(this))

        binding.swipeRefresh.setOnRefreshListener(SearchParticipantsRefreshListener(this))

        // These method references are bound to handler instances created once per view.
        participantAdapter = ParticipantsAdapter(
            showFilters = true,
            onParticipantClicked = ParticipantSelectHandler(this)::onParticipantSelected,
            onOpenSettings = { navController.navigate(R.id.settingsFragment) },
            loadNextPage = LoadNextPageAction(this)::loadNextPage,
        )
        binding.recycler.apply {
            setOnScrollChangeListener(ScrollToTopListener(this@SearchParticipantsFragment))
            adapter = participantAdapter
        }

        // Refresh is disabled while loading, so pulls can't stack up.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
            binding.swipeRefresh.isEnabled = !isLoading
        }

        // orEmpty turns a null result into an empty list before it reaches the adapter.
        viewModel.participantResults.observe(viewLifecycleOwner) { participants ->
            participantAdapter?.submit(participants.orEmpty(), hasMore = viewModel.paginationData?.links?.next != null)
        }

        // There is no profile observer on this screen, so it stays open when the profile becomes
        // null.
        mainViewModel.participant.observeEvent(viewLifecycleOwner) { participant ->
            participantAdapter?.setFavorite(participant)
        }
    }
}
