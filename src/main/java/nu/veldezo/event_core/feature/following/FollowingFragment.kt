/*
 * Shows the participants the user follows, with buttons to close, refresh, add participants or
 * scan a QR code, and lets a left swipe on a row toggle that participant's follow state.
 * onViewCreated wires the buttons and recycler, asks the view model to refresh, then observes its
 * loading, list and empty-state data. Those observers drive the swipe-refresh spinner, the adapter
 * contents and the empty view. The header add and scan buttons appear only when an event is
 * selected.
 */
package nu.veldezo.event_core.feature.following

import app.participants2.ParticipantsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.lazyNavController
import app.ext.viewBinding
import app.navigation.ViewUtils.navigateSafely
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import following.FollowingItemAction
import app.event.EventSelection
import swipe.SwipeCallback
import app.analytics.EventParams
import app.analytics.LoggedEvent

@AndroidEntryPoint
class FollowingFragment :
    Hilt_FollowingFragment(R.layout.fragment_following),
    SwipeCallback.Listener {

    /**
     * The block given to viewBinding sets both the recycler's adapter and the adapter field to
     * null. Later code reaches the adapter through safe calls, so those calls do nothing once it
     * is cleared.
     */
    private val binding by viewBinding(FragmentFollowingBinding::bind) {
        recycler.adapter = null
        adapter = null
    }

    private var adapter: ParticipantsAdapter? = null
    lateinit var itemTouchHelper: SwipeCallback

    private val viewModel: FollowingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.preferences.onFollowingShown()

        // Menu buttons
        binding.close.setOnClickListener {
            navController.navigateUp()
        }
        binding.scanQrButton.apply {
            imageTintList = EventSelection.getPrimaryColorStateList()
            // With no selected event, both header buttons are gone. Users then reach find and scan
            // only through the empty-state view.
            visibility = if (EventSelection.hasSelectedEvent()) View.VISIBLE else View.GONE
            setOnClickListener { openScanQr() }
        }
        binding.addButton.apply {
            imageTintList = EventSelection.getPrimaryColorStateList()
            visibility = if (EventSelection.hasSelectedEvent()) View.VISIBLE else View.GONE
            setOnClickListener { openFindParticipants() }
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Set up recycler
        adapter = ParticipantsAdapter(
            useGlobalLayout = !EventSelection.hasSelectedEvent(),
            onParticipantClick = FollowingItemAction(this)
        )
        // Only left is passed as the swipe direction, and onSwiped also ignores any other
        // direction.
        itemTouchHelper = SwipeCallback(0, ItemTouchHelper.LEFT, this)

        binding.recycler.apply {
            ItemTouchHelper(itemTouchHelper).attachToRecyclerView(this)
            adapter = this@FollowingFragment.adapter
        }

        // Empty state
        binding.emptyStateView.findParticipantsButton.setOnClickListener {
            openFindParticipants()
        }
        binding.emptyStateView.scanQrButton.apply {
            iconTint = EventSelection.getPrimaryColor()
            setTextColor(EventSelection.getPrimaryColor())
            setOnClickListener { openScanQr() }
        }

        // Ensure the data is up-to-date when navigating to this fragment
        viewModel.refresh()

        // Observers use viewLifecycleOwner, so they stop with the view rather than the fragment
        // and are not stacked when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading
        }
        viewModel.followedParticipants.observe(viewLifecycleOwner) { participants ->
            setItems(participants)
        }
        viewModel.showEmptyState.observe(viewLifecycleOwner) { show ->
            setEmptyState(show)
        }
    }

    private fun setEmptyState(show: Boolean) {
        // The recycler and the empty view always get opposite visibility, so exactly one of them
        // is shown.
        binding.recycler.isVisible = !show

        binding.emptyStateView.root.isVisible = show
    }

    private fun setItems(participants: List<Participant>?) {
        adapter?.submitList(participants)
    }

    /**
     * The swiped position indexes straight into the adapter's items. A row that is not a
     * Participant is skipped and left in its swiped state.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Only look for left swipes
        if (direction != ItemTouchHelper.LEFT) return

        adapter?.let {
            val item = it.items[position] as? Participant ?: return

            // The callback passed to toggleFollow redraws the row at the same position, bringing
            // the swiped-away view back. If the list has changed before it runs, that position may
            // point at a different row.
            mainViewModel.toggleFollow(requireContext(), item) {
                // Reset the swiped row
                adapter?.notifyItemChanged(position)
            }
        }
    }

    private fun openFindParticipants() {
        // The tap on add is logged to the tracker before navigating, so it is counted even if
        // navigation does not happen.
        viewModel.preferences.tracker.track(
            LoggedEvent(
                name = "following_click_add",
                params = EventParams.EventInfo()
            )
        )
        navigateSafely(
            navController,
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_findParticipantsFragment)
        )
    }

    private fun openScanQr() {
        // Preferences record that the scanner was opened before the navigation is attempted.
        viewModel.preferences.onScanQrOpened()
        navigateSafely(
            navController,
            ActionOnlyNavDirections(R.id.action_favoritesFragment_to_scanQrFragment)
        )
    }
}
