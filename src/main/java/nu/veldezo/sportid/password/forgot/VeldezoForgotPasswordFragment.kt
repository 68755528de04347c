/*
 * Veldezo-styled version of the forgot-password form, driving the same activity-scoped
 * RegisterViewModel as the Material one. It tints controls with an optional accent colour,
 * including the error backgrounds of VeldezoInput, copies the email text into the view model, and
 * calls resetPassword when the button is pressed. Loading and email-error observers then update
 * the form, disabling the button and the email input while a request runs.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.di.sportIdKoin
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.register.Customization
import app.register.RegisterViewModel
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class VeldezoForgotPasswordFragment :
    Fragment(R.layout.fragment_veldezo_forgot_password), KoinComponent {
    val binding: FragmentVeldezoForgotPasswordBinding by viewBinding(FragmentVeldezoForgotPasswordBinding::bind)
    val viewModel by sharedViewModel<RegisterViewModel>()
    /**
     * Uses the same key the activity's intent carries; a missing parcelable gives a default
     * Customization, and tinting is skipped whenever accentColor is null.
     */
    private val customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        customization.accentColor?.let { accentColor ->
            val colorStateList = ColorStateList.valueOf(accentColor)
            binding.back.imageTintList = colorStateList
            binding.title.setTextColor(accentColor)
            binding.resetButton.backgroundTintList = colorStateList
            binding.resetProgress.indeterminateTintList = colorStateList

            // Only direct children of the root are tinted; a VeldezoInput nested in another
            // layout keeps its default error background.
            binding.root.children.filterIsInstance<VeldezoInput>()
                .forEach { it.setErrorBackgroundColor(accentColor) }
        }

        binding.back.setOnClickListener { requireActivity().finish() }

        // Prefilled from the shared view model, so an address entered earlier comes back when this
        // view is recreated.
        binding.email.setText(viewModel.email)
        // The listener goes on the inner editText because VeldezoInput wraps the actual text
        // field.
        binding.email.editText.setOnTextChanged { viewModel.email = it }

        binding.resetButton.setOnClickListener {
            viewModel.resetPassword()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.resetButton.text = if (it) null else resources.getText(R.string.reset_password_button)
            binding.resetProgress.isVisible = it
            binding.resetButton.isEnabled = !it
            // Unlike the Material form, the whole VeldezoInput is disabled here instead of only
            // being made unfocusable.
            binding.email.isEnabled = !it
        }

        viewModel.emailErrorView.observe(viewLifecycleOwner) { textEventView ->
            binding.email.error = textEventView.text(requireContext())
        }
    }

    // Resolves dependencies from the SDK's own Koin instance
    override fun getKoin(): Koin = sportIdKoin()

}
