/*
 * Shows the events from SavedEventsViewModel.savedEvents in a swipe-to-refresh recycler, and calls
 * retrieveFavorites each time the fragment starts and on each pull to refresh. All view wiring
 * happens in onViewCreated, where observers bound to the view lifecycle push the loading flag, the
 * count from pageNumberData and the event list into the views. The adapter is built before the
 * list observer is registered because that observer uses it. Any value from the activity-scoped
 * MainViewModel.event pops this screen off the back stack.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.fivekada.R
import app.events.list.EventsAdapter
import app.savedevents.LoadNextPageLambda
import app.savedevents.OpenEventLambda
import app.savedevents.ToggleFavoriteLambda
import app.savedevents.retrieveFavorites
import app.ext.viewBinding
import kotlinx.coroutines.launch
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSavedEventsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import theme.resolveThemeColor

class SavedEventsFragment : Hilt_SavedEventsFragment(R.layout.fragment_saved_events) {

    val binding by viewBinding(FragmentSavedEventsBinding::bind)

    val viewModel by viewModels<SavedEventsViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Kept lazy so the controller is only looked up on first use; argsDelegate reads its value and
     * is used for navigate and popBackStack.
     */
    @JvmField val `navController$delegate` = lazyNavController()
    val argsDelegate get() = `navController$delegate`.value

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var eventsAdapter: EventsAdapter

    override fun onStart() {
        super.onStart()
        val model = viewModel
        // viewModelScope ties the load to the view model, so it keeps running when the fragment
        // stops and is cancelled only when the view model is cleared.
        model.viewModelScope.launch {
            model.retrieveFavorites()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The empty view
        layoutInflater.inflate(R.layout.saved_events_empty, binding.emptyStateImageContainer, true)
        // The empty state leads the user to the events list.
        binding.emptyStateButton.setOnClickListener {
            argsDelegate.navigate(R.id.eventsFragment)
        }

        // SwipeRefresh setup
        binding.swipeRefresh.run {
            // Accent colors
            setColorSchemeColors(resolveThemeColor(R.attr.colorPrimary))
            setOnRefreshListener {
                viewModel.viewModelScope.launch {
                    viewModel.retrieveFavorites()
                }
            }
        }

        // Events adapter
        eventsAdapter = EventsAdapter(
            true,
            onItemClick = OpenEventLambda(this),
            onFavoriteClick = ToggleFavoriteLambda(this),
            onLoadNext = LoadNextPageLambda(this)
        )
        binding.recycler.adapter = eventsAdapter

        // Active event changed, redirect back to events
        mainViewModel.event.observe(viewLifecycleOwner) {
            argsDelegate.popBackStack()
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
            // The second argument is true only when pagination and its links exist and next is
            // non-null; a null pagination counts as having no next page.
            eventsAdapter.submitList(it, viewModel.pagination?.links?.next != null)
        }
    }
}
