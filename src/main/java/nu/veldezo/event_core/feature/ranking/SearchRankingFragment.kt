package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.event.callbacks.ScrollToTopListener
import app.ext.observeEvent
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ranking.OpenSearchSettingsAction
import app.ranking.ParticipantAdapter
import app.ranking.ParticipantClickHandler
import app.ranking.RaceStateObserver
import app.ranking.SearchLoadNextAction
import app.ranking.SearchLoadPreviousAction
import app.ranking.SearchRankingFragmentArgs
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

/**
 * Screen for searching a race ranking by text, and the entry point to a participant or the filter
 * settings.
 */
@AndroidEntryPoint
class SearchRankingFragment : Fragment(R.layout.fragment_search_rankings) {

    // the adapter is released together with the binding
    private val binding by viewBinding(FragmentSearchRankingsBinding::bind) {
        recycler.adapter = null
        rankingAdapter = null
    }

    private val viewModel: SearchRankingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val navigation by lazyNavController()

    private val args: SearchRankingFragmentArgs by navArgs()

    private var rankingAdapter: ParticipantAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here, before any view exists, so the race observer and the first search in
        // onViewCreated already have the race and filter ids.
        viewModel.raceId.value = args.raceId
        viewModel.filterId = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navigation.navigateUp()
        }

        // Typing goes through queryLiveData, so each keystroke gets the 500 ms delayed search
        // instead of an instant one.
        binding.searchBar.setOnTextChanged { text -> viewModel.queryLiveData.postValue(text.toString()) }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)
        }

        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.scrollToPosition(0)
        }

        // A new adapter is built for every view, because the binding release nulls the previous
        // one.
        rankingAdapter = ParticipantAdapter(isSearchAdapter = true,
            participantClickHandler = ParticipantClickHandler { panelState, participant, scrollOffset ->
                navigation.navigate(RankingFragmentDirections.actionRankingFragmentToParticipantFragment(participant.id))
            },
            loadNextAction = SearchLoadNextAction {
                // Paging runs the current query again instantly; the stored next-page URL is not
                // passed.
                viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)
            },
            loadPreviousAction = SearchLoadPreviousAction {
                viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)
            },
            openSettingsAction = OpenSearchSettingsAction { panelState, scrollOffset ->
                navigation.navigate(RankingFragmentDirections.actionRankingFragmentToFilterSettingsFragment(viewModel.filterId))
            })

        binding.recycler.setOnScrollChangeListener(ScrollToTopListener(this))
        binding.recycler.adapter = rankingAdapter

        // The first load skips the typing delay.
        viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading
        }

        viewModel.race.observe(viewLifecycleOwner, RaceStateObserver(this))

        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            rankingAdapter?.submitList(participants)
        }

        mainViewModel.participant.observeEvent(viewLifecycleOwner) {
            // A participant event rebinds every row even when the list itself is unchanged, so
            // submitList alone would not redraw it.
            rankingAdapter?.notifyDataSetChanged()
        }
    }

}
