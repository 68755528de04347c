/*
 * Builds a rankings screen that holds a top-rankings list, a participant results list and header
 * buttons, all fed by a fragment-scoped RankingViewModel and an activity-scoped MainViewModel.
 * onCreate registers the race-selection result listener, and onViewCreated then creates the
 * adapters, click listeners and LiveData observers. Most callbacks are one shared class built with
 * this fragment and an integer index, so one class serves many buttons or streams. The two adapter
 * fields are the shared state: onViewCreated sets them, and the binding's teardown block clears
 * them.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.event.callbacks.ScrollToTopListener
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import app.ext.observeEvent
import app.ext.observeNonNull
import app.ext.observeOnce
import app.ext.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentRankingListBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.preferences.AppPreferences
import app.ranking.OpenRankingSettingsAction
import app.ranking.ParticipantAdapter
import app.ranking.ParticipantSelectHandler
import app.ranking.RankingAdapter
import app.ranking.RankingHeaderObserver
import app.ranking.RankingListClickListener
import app.ranking.RankingListLoadMoreAction
import app.ranking.RankingListObserver
import app.ranking.RankingLoadNextAction
import app.ranking.RankingSelectHandler
import app.ranking.RankingSelectionObserver
import app.ui.lazyNavController

class RankingListFragment : Hilt_RankingListFragment(R.layout.fragment_ranking_list) {

    /**
     * The trailing block undoes what onViewCreated attaches: it detaches both recyclers' adapters
     * and the scroll listener, then nulls the adapter fields so no stale view-bound adapter is
     * kept.
     */
    val binding by viewBinding(FragmentRankingListBinding::bind) {
        rankingRecycler.adapter = null
        resultsRecycler.setOnScrollChangeListener(null)
        resultsRecycler.adapter = null

        rankingAdapter = null
        resultsAdapter = null
    }

    /**
     * viewModels scopes RankingViewModel to this fragment, while activityViewModels shares one
     * MainViewModel with every fragment of the same activity.
     */
    val rankingViewModel by viewModels<RankingViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    val navController by lazyNavController()

    /**
     * Nullable because each adapter exists only between onViewCreated and the binding's teardown
     * block.
     */
    @JvmField var rankingAdapter: RankingAdapter? = null
    @JvmField var resultsAdapter: ParticipantAdapter? = null

    /** The binding under the name the list's scroll-to-top tap reads it by. */
    fun getBinding39() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the listener is already in place
        // when another screen returns a race; if the bundle lacks the key, raceId falls back to
        // -1L.
        setFragmentResultListener("request_selected_race") { _, resultBundle ->
            val raceId = resultBundle.getLong("key_selected_race", -1L)

            // Remember the selected race and reset the last selected ranking
            AppPreferences.saveLastViewedRankingRace(raceId)
            // Passing null clears the stored ranking, so a ranking from the previous race is not
            // restored for the new one.
            AppPreferences.saveLastViewedRanking(null)

            // Launched in the view model's scope, so the work is not tied to this fragment's view;
            // selectRace runs right after the launch without waiting for onRaceSelected to finish.
            rankingViewModel.viewModelScope.launch {
                rankingViewModel.onRaceSelected(raceId)
            }
            rankingViewModel.selectRace(raceId)

        }
    }

    /**
     * Inside with(binding), `this` is the binding, which is why every handler gets the fragment
     * through this@RankingListFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {

        // Started on every view creation; nothing in this class stops it.
        rankingViewModel.refresher.start()

        // Stops layout changes inside the app bar from animating its ancestors as well.
        appBarLayout.layoutTransition.setAnimateParentHierarchy(false)

        // One listener class serves every header button; the index (0 to 5 across this method)
        // tells it which button was tapped.
        raceContainer.setOnClickListener(RankingListClickListener(this@RankingListFragment, 0))
        dropdownArrow.imageTintList = EventSelection.primaryColorStateList

        filterButton.imageTintList = EventSelection.primaryColorStateList
        filterButton.setOnClickListener(RankingListClickListener(this@RankingListFragment, 1))

        searchButton.imageTintList = EventSelection.primaryColorStateList
        searchButton.setOnClickListener(RankingListClickListener(this@RankingListFragment, 2))
        infoButton.setOnClickListener(RankingListClickListener(this@RankingListFragment, 3))

        //region Pull to refresh
        swipeRefresh.setOnRefreshListener {
            // A pull refresh reloads the rankings with invalidate set and also reloads the race
            // list.
            rankingViewModel.loadRankings(invalidate = true)
            rankingViewModel.loadRaces()
        }
        //endregion

        arrow.imageTintList = EventSelection.primaryColorStateList
        scrollToTopButton.setOnClickListener(RankingListClickListener(this@RankingListFragment, 4))

        //region Top rankings list
        rankingAdapter = RankingAdapter(RankingSelectHandler(this@RankingListFragment))
        rankingRecycler.adapter = rankingAdapter
        //endregion

        //region Results list
        resultsAdapter = ParticipantAdapter(
            showEmptyState = true,
            onParticipantClick = ParticipantSelectHandler(this@RankingListFragment),
            onLoadPrevious = RankingListLoadMoreAction(this@RankingListFragment),
            onLoadNext = RankingLoadNextAction(this@RankingListFragment),
            onRetry = OpenRankingSettingsAction(this@RankingListFragment),
        )
        // Same as the app bar: transitions in the results container stay local.
        recyclerContainer.layoutTransition.setAnimateParentHierarchy(false)
        // Drives the scroll-to-top button that is wired above with index 4.
        resultsRecycler.setOnScrollChangeListener(
            ScrollToTopListener(
                this@RankingListFragment
            )
        )
        resultsRecycler.adapter = resultsAdapter

        (linkedParticipant.root as ConstraintLayout).setOnClickListener(
            RankingListClickListener(this@RankingListFragment, 5)
        )
        //endregion

        //region Observers
        rankingViewModel.isLoadingRankings.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 0)
        )

        rankingViewModel.hasSelection.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 3)
        )

        // Races use observeOnce instead of observe, unlike the other streams here.
        rankingViewModel.races.observeOnce(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 4)
        )
        // Every observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed and onViewCreated can add it again without duplicates.
        rankingViewModel.rankings.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 5)
        )
        rankingViewModel.rankingId.observe(
            viewLifecycleOwner,
            RankingSelectionObserver(this@RankingListFragment)
        )
        rankingViewModel.selectedRace.observe(
            viewLifecycleOwner,
            RankingHeaderObserver(this@RankingListFragment)
        )
        rankingViewModel.selectedParticipant.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 6)
        )
        rankingViewModel.hasSelectedParticipant.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 7)
        )
        rankingViewModel.raceState.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 8)
        )
        rankingViewModel.participants.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 9)
        )
        // The selected participant comes from the activity-level view model as an event, through
        // observeEvent.
        mainViewModel.participant.observeEvent(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 10)
        )

        mainViewModel.profile.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 11)
        )

        // Loading state goes through observeNonNull. Observer indices 1 and 2 are registered last,
        // so the numbering does not follow registration order.
        rankingViewModel.loading.observeNonNull(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 1)
        )

        rankingViewModel.hasActiveFilter.observe(
            viewLifecycleOwner,
            RankingListObserver(this@RankingListFragment, 2)
        )
        //endregion
    }

}
