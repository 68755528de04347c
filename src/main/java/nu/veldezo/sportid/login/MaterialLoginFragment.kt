/*
 * Shows a Material-styled email and password login form driven by the activity-scoped
 * RegisterViewModel. onViewCreated first tints views when the Customization carries a color. It
 * then fills both fields from the view model and writes each edit back to it, and routes the login
 * and forgot-password buttons to it. Finally it observes the view model's error LiveData for the
 * view's lifecycle to switch field error states.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.register.Customization
import app.register.RegisterViewModel
import app.register.contrastColor
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdKoin
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class MaterialLoginFragment : Fragment(R.layout.fragment_material_login), KoinComponent {

    val binding by viewBinding(FragmentMaterialLoginBinding::bind)

    /**
     * Dependencies this fragment resolves as a KoinComponent, including the view model below, come
     * from the SportIdKoin container.
     */
    override fun getKoin(): Koin = SportIdKoin.getSportIdKoin()

    // Shared with the hosting activity
    val viewModel: RegisterViewModel by sharedViewModel()

    /**
     * Read once, on first access. A missing extra_customization entry falls back to a default
     * Customization, but a fragment created without any arguments bundle makes requireArguments
     * throw.
     */
    private val customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skin binding with customization
        customization.color?.let { color ->
            binding.back.imageTintList = ColorStateList.valueOf(color)

            binding.title.setTextColor(color)

            TextViewCompat.setCompoundDrawableTintList(binding.passwordInput, ColorStateList.valueOf(color))
            binding.loginButton.backgroundTintList = ColorStateList.valueOf(color)

            // Unlike the other tinted views, the forgot-password text gets contrastColor of the
            // color rather than the color itself.
            binding.forgotPasswordButton.setTextColor(contrastColor(color))

            binding.loginButtonProgress.indeterminateTintList = ColorStateList.valueOf(color)
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Each field is filled from the view model before its change listener is attached, so the
        // initial fill happens before the listener exists. Because the view model outlives this
        // view, the typed values survive the view being recreated.
        binding.emailInput.setText(viewModel.email)
        binding.emailInput.setOnTextChanged {
            viewModel.email = it
        }

        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.setOnTextChanged {
            viewModel.password = it
        }
        binding.loginButton.setOnClickListener {
            viewModel.login()
        }
        binding.forgotPasswordButton.setOnClickListener {
            viewModel.forgotPassword()
        }
        // The typeface and the masking are both set here in code, so they apply whatever the
        // layout declares.
        binding.passwordInput.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Only the email field receives a message text. Its error display is switched separately
        // by emailErrorView, and the password field only toggles its error state on whether
        // passwordErrorView is null.
        viewModel.emailErrorMessage.observe(viewLifecycleOwner) {
            binding.email.error = it
        }
        viewModel.emailErrorView.observe(viewLifecycleOwner) {
            binding.email.isErrorEnabled = it != null
        }
        viewModel.passwordErrorView.observe(viewLifecycleOwner) {
            binding.password.isErrorEnabled = it != null
        }
    }

    companion object
}
