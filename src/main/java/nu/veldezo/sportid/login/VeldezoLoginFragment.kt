/*
 * Shows the same login form as the Material variant, but built from VeldezoInput components and
 * driven by the activity-scoped RegisterViewModel. When Customization holds a color, it tints the
 * back button, title, password icon, login button and progress indicator, and it gives the
 * forgot-password text a contrasting color. Field values are filled from the view model and
 * written back to it. The buttons call login and forgotPassword, and the view model's error
 * LiveData switches each input's error state.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.register.Customization
import app.register.RegisterViewModel
import app.register.contrastColor
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdKoin
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Veldezo-stijl loginformulier
 */
class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), KoinComponent {

    val binding by viewBinding(FragmentVeldezoLoginBinding::bind)

    /**
     * Dependencies this fragment resolves as a KoinComponent, including the shared view model,
     * come from the SportIdKoin container.
     */
    override fun getKoin(): Koin = SportIdKoin.getSportIdKoin()

    // Shared with the hosting activity
    val viewModel: RegisterViewModel by sharedViewModel()

    /**
     * Read once, on first access. A missing extra_customization entry yields a default
     * Customization, but a fragment with no arguments bundle makes requireArguments throw.
     */
    private val customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    /**
     * Without a customization color, views keep their layout styling. Only direct VeldezoInput
     * children of the root get the error background color.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skin binding with customization
        customization.color?.let { color ->
            binding.back.imageTintList = ColorStateList.valueOf(color)

            binding.title.setTextColor(color)

            // The icon is tinted through the input component's own setIconTint, not by tinting
            // compound drawables on a text field.
            binding.password.setIconTint(color)
            binding.loginButton.backgroundTintList = ColorStateList.valueOf(color)

            binding.forgotPasswordButton.setTextColor(contrastColor(color))

            binding.loginButtonProgress.indeterminateTintList = ColorStateList.valueOf(color)

            // Skin the input elements
            binding.root.children.filterIsInstance<VeldezoInput>().forEach { input ->
                input.setErrorBackgroundColor(color)
            }
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The text is set on the VeldezoInput wrapper, while the listener goes on its inner
        // editText. The listener is attached after the fill, so the initial value is set before it
        // is registered.
        binding.email.setText(viewModel.email)
        binding.email.editText.setOnTextChanged {
            viewModel.email = it
        }

        binding.password.setText(viewModel.password)
        binding.password.editText.setOnTextChanged {
            viewModel.password = it
        }
        binding.loginButton.setOnClickListener {
            viewModel.login()
        }
        binding.forgotPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }

        // Only the email input receives message text. The email error display is toggled
        // separately below by whether emailErrorView is null.
        viewModel.emailErrorMessage.observe(viewLifecycleOwner) {
            binding.email.setError(it)
        }
        viewModel.emailErrorView.observe(viewLifecycleOwner) {
            binding.email.setErrorEnabled(it != null)
        }
        // The password input only toggles its error state here, and it gets no message text.
        viewModel.passwordErrorView.observe(viewLifecycleOwner) {
            binding.password.setErrorEnabled(it != null)
        }
    }

    companion object
}
