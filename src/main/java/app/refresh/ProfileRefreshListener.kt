package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.RefreshDataEventLambda
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/** A pull on the event profile loads the profile again, and its activity while the race runs or after. */
class ProfileRefreshListener(
    private val fragment: EventProfileFragment,
    private val profile: Profile
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = RefreshDataEventLambda(fragment.viewModel, profile.participant?.race?.state)()
}
