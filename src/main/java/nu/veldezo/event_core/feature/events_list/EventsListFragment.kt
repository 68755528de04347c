/*
 * Shows the stored events in a swipe-to-refresh recycler and lets the screen rotate freely. The
 * view model's loading and events LiveData drive the spinner and the adapter. A pull re-requests
 * events, and tapping an event navigates to a deep link built from its id.
 */
package nu.veldezo.event_core.feature.events_list

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import app.events.list.LoadNextAction
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.events.list.EventsAdapter
import app.ext.viewBinding
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentEventsListBinding

@AndroidEntryPoint
class EventsListFragment : Hilt_EventsListFragment(R.layout.fragment_events_list) {

    private val binding by viewBinding(FragmentEventsListBinding::bind)
    val viewModel by viewModels<EventsListViewModel>()

    val tracker by lazyNavController()

    private lateinit var eventsAdapter: EventsAdapter

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Allow landscape orientation in this fragment
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        binding.swipeRefresh.apply {
            setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))

            setOnRefreshListener {
                viewModel.retrieveEvents()
            }
        }

        eventsAdapter = EventsAdapter(
            false,
            {
                tracker.navigate(Uri.parse("zen://events/${it.id}"))
            },
            null,
            LoadNextAction(this)
        )

        binding.recycler.adapter = eventsAdapter

        // Comparing with true means a null loading value also hides the spinner.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading == true
        }

        // The flag is true only when the pagination stored by the latest retrieveEvents callback
        // has a next link. It is read at the moment of each emission, so it is false while
        // pagination is still null.
        viewModel.events.observe(viewLifecycleOwner) { events ->
            eventsAdapter.setEvents(events, viewModel.pagination?.links?.next != null)
        }
    }

}
