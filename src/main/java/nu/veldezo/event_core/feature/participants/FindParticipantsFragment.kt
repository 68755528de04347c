/*
 * Shows the event's races as a row of chips above a paged participant list. Tapping a chip writes
 * the race id into the view model's searchQuery, and the view model reloads participants once that
 * value settles. LiveData from the view model drive the swipe-refresh state and both adapters'
 * contents, always through viewLifecycleOwner. The adapters live in nullable fields that are set
 * in onViewCreated and cleared when the binding is disposed. When the activity-wide profile turns
 * null, the screen pops itself.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.event.EventSelection
import app.event.callbacks.ScrollToTopListener
import app.ext.observeEvent
import app.ext.viewBinding
import app.participants2.LoadNextPageLambda
import app.participants2.ParticipantClickLambda
import app.participants2.ParticipantsAdapter
import app.participants2.RaceAdapter
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class FindParticipantsFragment : Hilt_FindParticipantsFragment(R.layout.fragment_find_participants) {

    /**
     * The adapters are built again on each onViewCreated, so nulling them here limits each
     * adapter's life to one view.
     */
    val binding by viewBinding(FragmentFindParticipantsBinding::bind) {
        // Clear references when the binding is disposed
        recycler.setOnScrollChangeListener(null)
        recycler.adapter = null
        raceRecycler.adapter = null
        participantAdapter = null
        raceAdapter = null
    }

    /**
     * These are nullable because they exist only between onViewCreated and binding disposal, and
     * the observers use ?. so an emission without an adapter does nothing.
     */
    private var participantAdapter: ParticipantsAdapter? = null
    private var raceAdapter: RaceAdapter? = null

    val viewModel by viewModels<FindParticipantsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    /** The nav controller under the name the list's click lambdas read it by. */
    val navArgs get() = navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return to this screen from the back stack.
        viewModel.useCase.refresh()

        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        // Changes inside the app bar don't animate its parent layouts
        binding.appBarLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.search.imageTintList = EventSelection.primaryColorStateList
        binding.search.setOnClickListener {
            navController.navigate(R.id.searchParticipantsFragment)
        }

        binding.arrow.imageTintList = EventSelection.primaryColorStateList

        binding.scrollToTopButton.setOnClickListener {
            binding.recycler.smoothScrollToPosition(0)
        }

        binding.swipeRefresh.setOnRefreshListener(FindParticipantsRefreshListener(this))

        // The race id goes into searchQuery, and the view model debounces it by 200 ms, so quick
        // taps on several chips lead to a single load for the last one.
        raceAdapter = RaceAdapter { race -> viewModel.searchQuery.value = race.id }
        binding.raceRecycler.adapter = raceAdapter
        participantAdapter = ParticipantsAdapter(
            showFilters = true,
            onParticipantClicked = ParticipantClickLambda(this),
            onOpenSettings = { navController.navigate(R.id.settingsFragment) },
            loadNextPage = LoadNextPageLambda(this),
        )
        binding.recycler.apply {
            setOnScrollChangeListener(ScrollToTopListener(this@FindParticipantsFragment))
            adapter = participantAdapter
        }

        // The swipe is disabled while loading, so a pull can't start another refresh during one
        // that is still running.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
            binding.swipeRefresh.isEnabled = !isLoading
        }

        viewModel.races.observe(viewLifecycleOwner) { races ->
            raceAdapter?.setItems(races)
        }

        // hasMore is read when the list is emitted, and appendParticipants stores pagination
        // before it sets the list, so a page's links match the rows just added.
        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            participantAdapter?.submit(participants, hasMore = viewModel.pagination?.links?.next != null)
        }

        // A null profile removes this screen from the back stack.
        mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile == null) {
                navController.popBackStack()
            }
        }

        // The participant from the activity-scoped view model updates its favourite state in the
        // list.
        mainViewModel.participant.observeEvent(viewLifecycleOwner) { participant ->
            participantAdapter?.setFavorite(participant)
        }
    }
}
