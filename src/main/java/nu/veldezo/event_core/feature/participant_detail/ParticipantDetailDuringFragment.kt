package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.participant.detail.DuringParticipantObserver
import app.participant.detail.ParticipantDetailDuringObserver
import app.participant.detail.SplitsAdapter
import app.ext.viewBinding
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import app.ui.lazyNavController
import kotlin.reflect.KProperty

/// Fragment showing the details of a participant during an event
@AndroidEntryPoint
class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment(R.layout.participant_detail_during) {

    /**
     * The view binding of this fragment; the splits adapter is released together with it.
     */
    val binding by viewBinding(
        ParticipantDetailDuringBinding::bind,
        onViewDestroyed = {
            /**
             * Release the splits adapter
             */
            splits.adapter = null

            adapter = null
        }
    )

    /// The view model in charge of the participant's detailed view, shared with the parent fragment
    val viewModel by viewModels<ParticipantDetailViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    @JvmField val navController = lazyNavController()

    /**
     * Adapter for the splits list
     */
    var adapter: SplitsAdapter? = null

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        /**
         * Disable animate parent hierarchy to prevent the root layout from animating its parent.
         */
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        // A fresh adapter is built for every view; the binding's clearView drops both references
        // so the adapter is not kept past the view's lifetime.
        adapter = SplitsAdapter()

        binding.splits.adapter = adapter

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so returning
        // from the back stack does not stack duplicate observers on the shared view model.
        viewModel.participant.observe(viewLifecycleOwner, DuringParticipantObserver(this))
        viewModel.participantUpdates.observe(viewLifecycleOwner, ParticipantDetailDuringObserver(this, 0))
    }

    companion object {
        /** The delegated properties, as the Java listeners of this screen read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ParticipantDetailDuringFragment::binding)
    }
}
