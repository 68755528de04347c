/*
 * Shows a searchable ranking list for one race and hands all searching to SearchRankingViewModel.
 * Navigation arguments seed the race and filter ids in onCreate. onViewCreated then wires the
 * search bar, pull-to-refresh and scroll-to-top button, and starts a first search. Results reach
 * the ParticipantAdapter through SearchRankingObserver. Participant events from the activity-wide
 * MainViewModel pass through a second SearchRankingObserver before the list redraws.
 */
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
import app.ranking.SearchRankingObserver
import app.ui.hideKeyboard
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment(R.layout.fragment_search_rankings) {

    // the adapter is released together with the binding
    val binding by viewBinding(FragmentSearchRankingsBinding::bind) {
        // Detaching the adapter here and also dropping the field leaves no reference to an adapter
        // whose handlers all hold this fragment.
        recycler.adapter = null
        rankingAdapter = null
    }

    val viewModel: SearchRankingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    val navigation by lazyNavController()

    private val args: SearchRankingFragmentArgs by navArgs()

    @JvmField var rankingAdapter: ParticipantAdapter? = null

    /** The binding under the name the screen's Java listeners read it by. */
    fun getBinding40() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before onViewCreated so that the first search started there reads a race id instead
        // of falling back to -1.
        viewModel.raceId.value = args.raceId
        viewModel.filterId = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            // Hidden while the back view still has a window token, so it does not stay over the list below.
            hideKeyboard(binding.back.windowToken)
            navigation.navigateUp()
        }

        // postValue delivers later on the main thread, and of several posts made before then only
        // the last reaches queryLiveData's observers.
        binding.searchBar.setOnTextChanged { text -> viewModel.queryLiveData.postValue(text.toString()) }

        binding.swipeRefresh.setOnRefreshListener {
            // Refresh repeats the current text with instant = true, which skips the 500 ms
            // throttle and cancels any search still running.
            viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)
        }

        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.scrollToPosition(0)
        }

        rankingAdapter = ParticipantAdapter(showEmptyState = true,
            onParticipantClick = ParticipantClickHandler(this),
            onLoadPrevious = SearchLoadPreviousAction(this),
            onLoadNext = SearchLoadNextAction(this),
            onRetry = OpenSearchSettingsAction(this))

        binding.recycler.setOnScrollChangeListener(ScrollToTopListener(this))
        binding.recycler.adapter = rankingAdapter

        // Searches for whatever text the bar holds when the view is created or recreated, without
        // waiting for a text change.
        viewModel.getResultsForQuery(binding.searchBar.text.toString(), true)

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading
        }

        viewModel.race.observe(viewLifecycleOwner, RaceStateObserver(this))

        viewModel.participants.observe(viewLifecycleOwner, SearchRankingObserver(this, 1))

        mainViewModel.participant.observeEvent(viewLifecycleOwner) {
            // The changed participant (e.g. now followed) takes the place of its stale row data.
            it?.let { participant -> SearchRankingObserver(this, 2).onChanged(participant) }
            // Redraws every row, even when the event carries no participant.
            rankingAdapter?.notifyDataSetChanged()
        }
    }

}
