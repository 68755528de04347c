/*
 * Shows a dialog for one participant, built in two steps. onCreate feeds the participantId
 * navigation argument into the view model's lookup. Once the view exists, the fragment observes
 * the resulting participant LiveData. The analyze and share buttons navigate onward with the same
 * id, using the event's primary colour and overlay button text.
 */
package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.ext.onLaidOut
import app.ext.viewBinding
import app.ixlavia.ConfettiLauncher
import app.ixlavia.IxlaViaDialogFragmentArgs
import app.ixlavia.IxlaViaDialogFragmentDirections
import app.ixlavia.IxlaViaObserver
import app.ui.base.CardOutlineProvider
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.databinding.FragmentIxlaViaDialogBinding

class IxlaViaDialogFragment :
    Hilt_IxlaViaDialogFragment(R.layout.fragment_race_finish_dialog) {

    val binding by viewBinding(FragmentIxlaViaDialogBinding::bind)
    val viewModel by viewModels<IxlaViaViewModel>()
    val navigator by lazyNavController()
    private val args by navArgs<IxlaViaDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Setting this in onCreate starts the view model's switchMap lookup before the view is
        // built; on recreation the same id is set again, and distinctUntilChanged drops an equal
        // participant.
        viewModel.raceIdInput.value = args.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clip the view to its card outline
        view.clipToOutline = true
        // clipToOutline has no effect without an outline provider, so both lines are needed.
        view.outlineProvider = CardOutlineProvider(view)

        viewModel.tracker.start()

        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.analyzeButton.apply {
            setTextColor(EventSelection.primaryColor)
            setOnClickListener {
                navigator.navigate(IxlaViaDialogFragmentDirections.toPageArticle(args.participantId))
            }
        }

        binding.shareButton.apply {
            setText(EventSelection.dynamicOverlayData.buttonTextRes)
            setOnClickListener {
                navigator.navigate(IxlaViaDialogFragmentDirections.toPhotoOverlay(args.participantId))
            }
        }

        binding.confetti.onLaidOut(ConfettiLauncher(this))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment itself survives.
        viewModel.participant.observe(viewLifecycleOwner, IxlaViaObserver(this))
    }
}
