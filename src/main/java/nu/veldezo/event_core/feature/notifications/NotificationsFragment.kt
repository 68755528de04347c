/*
 * Shows the event's notifications in a paged, pull-to-refresh list and sends a tap on each row to
 * the screen that fits its kind. The adapter gets three callbacks: onNotify picks a destination
 * from the Notification subtype, onSettings opens settings, and onScrollEnd fetches the next page
 * through the view model's repository. The view model owns the list, the loading flag and the
 * pagination. The fragment writes the list and pagination from onScrollEnd, and on a swipe or a
 * return to the screen it invalidates dataSource before calling refresh.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.FragmentNotificationsBinding
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.navigation.ArticleBottomSheetArgs
import app.navigation.navigateSafely
import app.notifications.NotificationSpacingDecoration
import app.notifications.NotificationsAdapter
import app.notifications.NotificationsObserver
import app.participant.ParticipantNavigation
import app.theme.resolveColor
import app.ui.lazyNavController
import androidx.navigation.ActionOnlyNavDirections
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Notification

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    val binding by viewBinding(FragmentNotificationsBinding::bind)
    /**
     * The controller is looked up on the first read of navController, which happens only inside
     * callbacks, not while the fragment is being constructed.
     */
    @JvmField val `navController$delegate` = lazyNavController()
    val navController get() = `navController$delegate`.value
    val viewModel by viewModels<NotificationsViewModel>()
    /**
     * The next-page request in flight, if any; onScrollEnd starts a new one only when this is null
     * or no longer active.
     */
    private var loadMoreJob: Job? = null
    /**
     * Built once per fragment instance rather than once per view, so on a return to the screen it
     * still holds the old rows, and onViewCreated checks them through itemCount.
     */
    @JvmField val adapter = NotificationsAdapter(onNotify = { notification ->
        when (notification) {
            is Notification.Article -> {
                navController.navigateSafely(
                    ArticleBottomSheetArgs(notification.articleId)
                )
            }
            is Notification.ParticipantStarted -> {
                // Started and passed notifications both open the participant screen for that
                // participant's id and race.
                ParticipantNavigation.navigate(notification.participant.id, notification.participant.raceId, navController)
            }
            is Notification.ParticipantPassed -> {
                ParticipantNavigation.navigate(notification.participant.id, notification.participant.raceId, navController)
            }
            is Notification.ParticipantFinished -> {
                // Finished participants go to the directions that createMarker builds from the
                // participant.
                navController.navigateSafely(notification.participant.createMarker())
            }
            is Notification.OfficialResults -> {
                navController.navigateSafely(ActionOnlyNavDirections(R.id.action_notificationsFragment_to_ranking_list))
            }
            // General notifications open nothing; their rows take no taps.
            is Notification.General -> Unit
        }
    }, onSettings = {
        navController.navigateSafely(ActionOnlyNavDirections(R.id.action_notificationsFragment_to_settingsFragment))
    }, onScrollEnd = {
        // Load the next page when the pagination links to one
        val model = viewModel
        model.pagination?.links?.next?.takeIf { loadMoreJob?.isActive != true }?.let { next ->
            loadMoreJob = model.viewModelScope.launch {
                // A scroll end that fires again before this request finishes is ignored, so the
                // same next link is not used twice.
                model.loading.postValue(true)
                try {
                    val response = model.repository.loadMore(next)
                    // The response's pagination replaces the old one, so the next scroll end
                    // follows the new next link; if page 2 has no next link, later scroll ends
                    // load nothing.
                    model.pagination = response.pagination
                    // The page's notifications go after those already listed.
                    model.notificationsData.value = model.notifications.value.orEmpty() + response.items
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so clearing viewModelScope ends the coroutine
                    // instead of the generic catch swallowing it.
                    throw e
                } catch (e: Exception) {
                    // The next link stays; a later scroll end can load the page again.
                } finally {
                    // In finally, so the loading flag clears after success, failure and
                    // cancellation alike.
                    model.loading.postValue(false)
                }
            }
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The article data source is invalidated every time the view is created, on the first
        // visit and on each return.
        viewModel.dataSource.invalidate()
        // Coming back (the list was shown before) loads it again; the first load is the view model's.
        if (adapter.itemCount > 0) viewModel.refresh()
        binding.back.setOnClickListener(FragmentClickListener(this))

        // Refresh layout
        binding.swipeRefresh.run {
            setColorSchemeColors(
                resolveColor(R.attr.colorPrimary),
                resolveColor(R.attr.colorAccent)
            )
            // A swipe does the same work as a return to the screen: invalidate the data source,
            // then refresh the list.
            setOnRefreshListener {
                viewModel.dataSource.invalidate()
                viewModel.refresh()
            }
        }


        binding.recycler.run {
            // The spacing decoration gets the fragment, not the RecyclerView, as its argument.
            addItemDecoration(NotificationSpacingDecoration(this@NotificationsFragment))
            adapter = this@NotificationsFragment.adapter
        }

        // The loading flag and the list each get their own NotificationsObserver on the view
        // lifecycle; the two observers differ only in the integer passed.
        viewModel.loading.observe(viewLifecycleOwner, NotificationsObserver(this, 0))

        viewModel.notifications.observe(viewLifecycleOwner, NotificationsObserver(this, 1))
    }
}
