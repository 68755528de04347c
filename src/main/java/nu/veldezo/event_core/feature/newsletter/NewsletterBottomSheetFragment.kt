/*
 * Shows the newsletter sign-up as a bottom sheet that opens fully expanded, with its text and
 * button color taken from EventSelection. Tapping sign up hands the work to NewsletterViewModel.
 * The view model's loading LiveData disables the button and shows the loader while a request runs.
 * The sheet pops itself off the navigation back stack once subscribed emits.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentNewsletterBottomSheetBinding
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsletterBottomSheetFragment :
    Hilt_NewsletterBottomSheetFragment(R.layout.fragment_newsletter_bottom_sheet) {

    private val binding by viewBinding(FragmentNewsletterBottomSheetBinding::bind)
    private val viewModel by viewModels<NewsletterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout changes inside the container animate only the container, not the parent hierarchy
        // that the bottom sheet also lays out.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.description.text =
            getString(R.string.newsletter_description, EventSelection.getEventName())

        // Tapping the loader closes the sheet, even while a sign-up is still running.
        binding.loader.setOnClickListener { findNavController().popBackStack() }

        binding.signUpButton.setTextColor(EventSelection.getPrimaryColor())
        binding.signUpButton.setOnClickListener {
            viewModel.signUp()
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.signUpButton.isEnabled = !isLoading
            // Invisible rather than gone, so the loader keeps its space and the layout does not
            // jump when loading toggles.
            binding.loader.isInvisible = !isLoading
        }

        // Any value that reaches this observer closes the sheet, whether it is true or false.
        viewModel.subscribed.observeNonNull(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With skipCollapsed, dragging down hides the sheet instead of stopping at a collapsed
        // height, and the expanded state opens it at full height from the start.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
