/*
 * Shows a participant's details from the participant_detail_before layout, filling it from a
 * ParticipantDetailViewModel that is scoped to the parent fragment. bindParticipantDetailBefore
 * supplies the binding. onViewCreated shows or hides the map button from the LIVE_TRACKING feature
 * flag, then hands the fragment to a ParticipantBeforeObserver tied to the view lifecycle. Unlike
 * the after-state fragment, it holds no adapter, so the binding needs no cleanup block.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.fivekada.R
import app.binding.ParticipantDetailBeforeBinding
import globalcache.FeatureFlagStore
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.global.Feature
import app.participant.detail.ParticipantBeforeObserver
import app.ext.viewBinding
import androidx.viewbinding.ViewBindings

class ParticipantDetailBeforeFragment :
    Hilt_ParticipantDetailBeforeFragment(R.layout.participant_detail_before) {

    /**
     * No cleanup block is passed, because this fragment keeps no view-bound objects beside the
     * binding.
     */
    val binding by viewBinding(::bindParticipantDetailBefore)

    /**
     * Shared with the parent fragment.
     */
    val viewModel: ParticipantDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The observer receives the fragment and so reaches the binding; registering it on
     * viewLifecycleOwner stops delivery once the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is read once per view creation, so a change takes effect only when the view is
        // created again.
        binding.showOnMapButton.isVisible = FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)

        viewModel.participant.observe(viewLifecycleOwner, ParticipantBeforeObserver(this))
    }
}

/**
 * Looks up every required child view; throws naming the first one that is missing.
 */
private fun bindParticipantDetailBefore(view: View): ParticipantDetailBeforeBinding {
    // This uses the same scheme as the after-state binder: viewId tracks the lookup in progress,
    // so the exception after the block names the first missing id.
    var viewId = R.id.daysLeft
    run {
        val daysLeft = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.daysUnit
        val daysUnit = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.distanceAmount
        val distanceAmount = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.distanceDescription
        val distanceDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.dividerDistancePace
        // The three dividers are kept as plain View with no cast.
        val dividerDistancePace = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.dividerPaceFinish
        val dividerPaceFinish = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.dividerTimeLeft
        val dividerTimeLeft = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.finish
        val finish = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.finishDescription
        val finishDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.notStartedText
        val notStartedText = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.pace
        val pace = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.paceDescription
        val paceDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.showOnMapButton
        // If a view with this id exists but is not an EventButton, the cast throws
        // ClassCastException instead of reaching the missing-view error.
        val showOnMapButton = ViewBindings.findChildViewById<View>(view, viewId) as EventButton? ?: return@run
        viewId = R.id.timeLeft
        val timeLeft = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        // The root must be a ConstraintLayout, or this cast throws.
        return ParticipantDetailBeforeBinding(
            view as ConstraintLayout, daysLeft, daysUnit, distanceAmount, distanceDescription,
            dividerDistancePace, dividerPaceFinish, dividerTimeLeft, finish, finishDescription,
            notStartedText, pace, paceDescription, showOnMapButton, timeLeft
        )
    }
    // getResourceName turns the failed id into its resource name, which makes the message
    // readable.
    val resourceName = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
