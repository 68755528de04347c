/*
 * Shows a participant's details from the participant_detail_after layout, filling it from a
 * ParticipantDetailViewModel that is scoped to the parent fragment so both read the same state.
 * The view is bound through bindParticipantDetailAfter, and onViewCreated must run its steps in
 * order: build and attach the splits adapter, set the share button label, then register the two
 * observers. Both observers receive the fragment itself, which lets them reach the binding and
 * splitsAdapter. The binding's trailing block detaches and drops the adapter, so the adapter's
 * lifetime follows the view's, and the next onViewCreated creates a new one.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import app.binding.ParticipantDetailAfterBinding
import app.event.EventSelection
import nu.veldezo.event_core.components.EventButton
import app.article.bind.ChangeObserver
import app.participant.detail.ParticipantAfterObserver
import app.participant.detail.SplitsAdapter
import app.ui.lazyNavController
import app.ext.viewBinding
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty

class ParticipantDetailAfterFragment :
    Hilt_ParticipantDetailAfterFragment(R.layout.participant_detail_after) {

    /**
     * The trailing block runs with the binding as receiver and clears both the RecyclerView's
     * adapter and the field, so neither keeps a reference tied to a discarded view.
     */
    val binding by viewBinding(::bindParticipantDetailAfter) {
        splits.adapter = null
        splitsAdapter = null
    }

    /**
     * Shared with the parent fragment.
     */
    val viewModel: ParticipantDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @JvmField val navController = lazyNavController()

    /**
     * Non-null only between onViewCreated and the binding's cleanup block; code that reaches it
     * through the fragment must handle null.
     */
    var splitsAdapter: SplitsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Disable layout animations on the parent, but keep them enabled on child elements.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        // The adapter is created and attached before the observers are registered, so any update
        // they deliver finds it in place.
        splitsAdapter = SplitsAdapter()
        binding.splits.adapter = splitsAdapter

        // The label comes from the selected event's overlay data rather than from the layout, so
        // it can differ per event.
        binding.shareResultButton.setText(EventSelection.dynamicOverlayData.buttonTextRes)

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and never
        // touch a binding whose adapter has already been cleared.
        viewModel.participant.observe(viewLifecycleOwner, ParticipantAfterObserver(this))
        viewModel.participantUpdates.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    /**
     * The array holds exactly one reference, to the binding property, in a form Java code can
     * index.
     */
    companion object {
        /** The delegated properties, as the Java listeners of this screen read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ParticipantDetailAfterFragment::binding)
    }
}

/**
 * Looks up every required child view; throws naming the first one that is missing.
 */
private fun bindParticipantDetailAfter(view: View): ParticipantDetailAfterBinding {
    // viewId is always set to the next id before that lookup runs, so an early return@run leaves
    // it naming the view that was missing. For example, if disclaimer is absent, the exception
    // names R.id.disclaimer.
    var viewId = R.id.arrow
    run {
        // A missing view gives null and exits the block; a view of the wrong type throws
        // ClassCastException here, not the NullPointerException below.
        val arrow = ViewBindings.findChildViewById<View>(view, viewId) as ImageView? ?: return@run
        viewId = R.id.disclaimer
        val disclaimer = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.distanceAmount
        val distanceAmount = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.distanceDescription
        val distanceDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.dividerDistancePace
        // Divider lookups skip the cast, so any view type is accepted for them.
        val dividerDistancePace = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.dividerOverallGender
        val dividerOverallGender = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.dividerPaceFinish
        val dividerPaceFinish = ViewBindings.findChildViewById<View>(view, viewId) ?: return@run
        viewId = R.id.finish
        val finish = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.finishDescription
        val finishDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.gender
        val gender = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.genderDescription
        val genderDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.overall
        val overall = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.overallDescription
        val overallDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.pace
        val pace = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.paceDescription
        val paceDescription = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.rankingButton
        val rankingButton = ViewBindings.findChildViewById<View>(view, viewId) as RelativeLayout? ?: return@run
        viewId = R.id.shareResultButton
        val shareResultButton = ViewBindings.findChildViewById<View>(view, viewId) as EventButton? ?: return@run
        viewId = R.id.splits
        val splits = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView? ?: return@run
        viewId = R.id.splitsTitle
        val splitsTitle = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.statsGroup
        val statsGroup = ViewBindings.findChildViewById<View>(view, viewId) as Group? ?: return@run
        viewId = R.id.timeCounter
        val timeCounter = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        viewId = R.id.title
        val title = ViewBindings.findChildViewById<View>(view, viewId) as TextView? ?: return@run
        // The root itself must be a ConstraintLayout, or this cast throws.
        return ParticipantDetailAfterBinding(
            view as ConstraintLayout, arrow, disclaimer, distanceAmount, distanceDescription,
            dividerDistancePace, dividerOverallGender, dividerPaceFinish, finish, finishDescription,
            gender, genderDescription, overall, overallDescription, pace, paceDescription,
            rankingButton, shareResultButton, splits, splitsTitle, statsGroup, timeCounter, title
        )
    }
    // This is reached only through return@run, after one lookup failed.
    val resourceName = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
