/*
 * Shows the e-mail address passed in the navigation arguments, with the selected event's primary
 * colour on the icon, loader and resend button. Confirm pops the back stack, and resend asks the
 * view model to send the message again. The request is launched in the view model's own scope, so
 * leaving the screen does not cancel it. Observers are tied to viewLifecycleOwner, so they stop
 * when the view is destroyed.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.fivekada.R
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import emailvalidation.EmailValidationFragmentArgs
import emailvalidation.resendEmail
import app.event.EventSelection
import app.ext.viewBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentEmailValidationBinding
import app.ui.lazyNavController

@AndroidEntryPoint
class EmailValidationFragment :
    Hilt_EmailValidationFragment(R.layout.fragment_email_validation) {

    /**
     * The nav controller is only read through value inside click and observer callbacks, which run
     * after the view exists.
     */
    private val helper = lazyNavController()
    private val viewModel: EmailValidationViewModel by viewModels()
    private val navArgs: EmailValidationFragmentArgs by navArgs()
    private val binding: FragmentEmailValidationBinding by viewBinding(FragmentEmailValidationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            icon.imageTintList = EventSelection.getPrimaryColorStateList()
            email.text = navArgs.email
            loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()
            confirmButton.setOnClickListener {
                helper.value.popBackStack()
            }
            resendButton.setTextColor(EventSelection.getPrimaryColor())
            resendButton.setOnClickListener {
                viewModel.viewModelScope.launch { viewModel.resendEmail(navArgs.email) }
            }
        }
        with(viewModel) {
            loadingEvents.observe(viewLifecycleOwner, {
                // The e-mail was sent again: back to where the screen was opened from.
                helper.value.navigateUp()
            })
            loading.observe(viewLifecycleOwner, {
                // While loading is true the confirm button shows its progress state.
                binding.confirmButton.isInProgress = it
            })
        }
    }
}
