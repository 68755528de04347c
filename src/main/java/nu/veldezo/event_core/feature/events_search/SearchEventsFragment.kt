/*
 * Hosts the event search screen. Search bar text goes to the view model through
 * SearchQueryCallback, and the view model's events list and loading flag drive the adapter and the
 * swipe-refresh spinner. The adapter is created in onViewCreated and set to null, along with
 * recycler.adapter, in the block given to viewBinding. Clicks, paging and observers are handled by
 * small callback classes that receive the fragment.
 */
package nu.veldezo.event_core.feature.events_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.events.list.EventsAdapter
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.event.callbacks.EventClickCallback
import app.event.callbacks.EventSelectedCallback
import app.event.callbacks.LoadNextPageCallback
import app.event.callbacks.SearchEventsClickListener
import app.event.callbacks.SearchEventsObserver
import app.event.callbacks.SearchQueryCallback

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment(R.layout.fragment_search_events) {

    val binding by viewBinding(FragmentSearchEventsBinding::bind) {
        recycler.adapter = null
        adapter = null
    }

    val viewModel by viewModels<SearchEventsViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    val navigator by lazyNavController()

    @JvmField
    var adapter: EventsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both buttons use the same listener class, with code 0 for back and 1 for scroll-to-top.
        binding.back.setOnClickListener(SearchEventsClickListener(this, 0))
        binding.scrollToTopButton.setOnClickListener(SearchEventsClickListener(this, 1))

        binding.searchBarInput.apply {
            setOnTextChanged(SearchQueryCallback(this@SearchEventsFragment))

            // Focus is taken before the keyboard is forced open, so typing goes straight into the
            // search bar.
            requestFocus()

            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }

        // Pull-to-refresh reruns the full load, and that load cancels any load still running.
        binding.swipeRefresh.setOnRefreshListener { viewModel.getEvents() }

        adapter = EventsAdapter(
            true,
            EventSelectedCallback(this),
            EventClickCallback(this),
            LoadNextPageCallback(this)
        )

        // canScrollVertically(-1) is true once the list has left the top, so the button shows only
        // after scrolling down.
        binding.recycler.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.scrollToTopButton.isVisible = binding.recycler.canScrollVertically(-1)
        }
        binding.recycler.adapter = adapter
        // A favourite toggled through the main view model replaces the event in the list.
        mainViewModel.event.observe(viewLifecycleOwner, SearchEventsObserver(this, 0))

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        // Observer code 2 handles the events list, while code 0 above handles the main view
        // model's event.
        viewModel.events.observe(viewLifecycleOwner, SearchEventsObserver(this, 2))
    }
}
