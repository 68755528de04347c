package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.fivekada.R
import app.events.list.EventsAdapter
import app.ext.viewBinding
import kotlinx.coroutines.launch
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import theme.resolveThemeColor

class SavedEventsFragment : Hilt_SavedEventsFragment(R.layout.fragment_saved_events) {

    private val binding by viewBinding(FragmentSavedEventsBinding::bind)

    private val viewModel by viewModels<SavedEventsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val argsDelegate by lazyNavController()

    private lateinit var eventsAdapter: EventsAdapter

    /**
     * Runs on every start, so favourites changed elsewhere appear when this screen returns to
     * view.
     */
    override fun onStart() {
        super.onStart()
        val model = viewModel
        model.viewModelScope.launch {
            model.repository.refreshFavourites()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The empty view
        layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyStateImageContainer, true)
        binding.emptyStateButton.setOnClickListener {
            argsDelegate.navController.navigate(R.id.eventsFragment)
        }

        // SwipeRefresh setup
        binding.swipeRefresh.run {
            // Accent colors
            setColorSchemeColors(resolveThemeColor(R.attr.colorPrimary))
            // Pull-to-refresh uses the same refresh as onStart; the spinner is cleared by the
            // loading observer, not here.
            setOnRefreshListener {
                viewModel.viewModelScope.launch {
                    viewModel.repository.refreshFavourites()
                }
            }
        }

        // Events adapter
        eventsAdapter = EventsAdapter(
            true,
            userClickedFavorite = { mainViewModel.toggleFavourite(it) },
            onEntryClick = { mainViewModel.selectEvent(it) },
            loadNextPage = {
                viewModel.viewModelScope.launch {
                    // Passes the current pagination, which starts as null, when the adapter asks
                    // for more rows.
                    viewModel.repository.loadFavourites(viewModel.pagination)
                }
            }
        )
        // The adapter must exist before the savedEvents observer below submits lists to it.
        binding.recycler.adapter = eventsAdapter

        // Active event changed, redirect back to events
        mainViewModel.event.observe(viewLifecycleOwner) {
            argsDelegate.navController.popBackStack()
        }

        // Loading state
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        // Events amount
        viewModel.pageNumberData.observe(viewLifecycleOwner) {
            binding.eventsAmount.text = it.toString()
        }

        // List of events update
        viewModel.savedEvents.observe(viewLifecycleOwner) {
            // Rows come only from the cached favourites, so refreshes and page loads reach the
            // list through that cache.
            eventsAdapter.submitList(it)
        }
    }
}
