/*
 * Shows the signed-in user's event profile, linking header buttons to navigation or view-model
 * actions and listing activity updates in a recycler. The view model is owned by the parent
 * fragment, so profile, loading and update data come from that shared instance. Observers and
 * listeners are attached in onViewCreated, and the binding's teardown block detaches them again.
 * The app bar's collapse offset decides whether pull-to-refresh is allowed.
 */
package nu.veldezo.event_core.feature.profile

import app.analytics.EventParams
import app.analytics.LoggedEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.viewBinding
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.databinding.FragmentProfileEventBinding
import participant.ParticipantNavigator
import app.timeline.UpdatesAdapter
import app.profile.EventProfileClickListener
import app.profile.EventProfileObserver
import app.profile.EventProfileObserver2
import app.ui.lazyNavController

@AndroidEntryPoint
class EventProfileFragment :
    Hilt_EventProfileFragment(R.layout.fragment_profile_event),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * The block undoes what onViewCreated attaches: the app bar offset listener and the recycler's
     * adapter.
     */
    val binding by viewBinding(FragmentProfileEventBinding::bind) {
        appBarLayout.removeOnOffsetChangedListener(this@EventProfileFragment)
        activityRecycler.adapter = null
    }

    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    val viewModel: ProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val parentContext by lazyNavController()

    /**
     * The first callback tracks every activity click. It navigates only for started or finished
     * updates, so any other update type is tracked and nothing else happens.
     */
    @JvmField val adapter = UpdatesAdapter(
        { update ->
            viewModel.analytics.tracker.track(
                LoggedEvent("profile_click_activity", EventParams.EventInfo())
            )

            when (update) {
                is ListUpdate.ParticipantStarted ->
                    parentContext.navigateSafely(update.participant.createMarker())

                is ListUpdate.ParticipantFinished ->
                    parentContext.navigateSafely(update.participant.createMarker())
            }
        },
        // on participant click listener
        { update ->
            ParticipantNavigator.navigateToParticipant(
                participantId = update.participant.id,
                eventId = update.participant.raceId,
                parentContext = parentContext
            )
        },
        null,
        null
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackProfileView(true)

        binding.apply {
            // Restricts layout-change animations to bottomContent itself, so its parents do not
            // animate when its children change.
            bottomContent.layoutTransition.setAnimateParentHierarchy(false)
            arrow.imageTintList = EventSelection.getPrimaryColorStateList()

            appBarLayout.apply {
                backgroundTintList = EventSelection.getPrimaryColorStateList()
                addOnOffsetChangedListener(this@EventProfileFragment)
                // Expanding without animation starts the header at offset 0, which leaves swipe
                // refresh enabled.
                setExpanded(true, false)
            }

            connectStartNrButton.setOnClickListener {
                navigateTo(AppMarker.BROWSER, viewModel.getConnectUrl())
            }
            qrButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 1))
            logoutButton.setOnClickListener {
                viewModel.logout()
            }
            followersContainer.setOnClickListener {
                navigateTo(EventProfileFragmentDirections.profileToSocial())
            }
            followingContainer.setOnClickListener {
                navigateTo(EventProfileFragmentDirections.profileToSocial())
            }
            // Does nothing until a profile is loaded and it has a start number.
            startNumberLayout.setOnClickListener {
                viewModel.profile.value?.startNumber?.let {
                    navigateTo(EventProfileFragmentDirections.profileToSettings())
                }
            }
            settingsButton.setOnClickListener {
                navigateTo(EventProfileFragmentDirections.profileToSettings())
            }

            activityRecycler.adapter = adapter

            // Observing with viewLifecycleOwner ties each observer to this view, so a recreated
            // view does not keep stale observers.
            viewModel.profile.observe(viewLifecycleOwner, EventProfileObserver2(this@EventProfileFragment))
            viewModel.loading.observe(viewLifecycleOwner, EventProfileObserver(this@EventProfileFragment, 0))
            viewModel.listUpdatesLiveData.observe(viewLifecycleOwner, EventProfileObserver(this@EventProfileFragment, 1))
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the app bar is fully expanded and negative while collapsing. For
        // example, -40 disables refresh, so a downward drag expands the header instead of
        // refreshing.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0
    }
}
