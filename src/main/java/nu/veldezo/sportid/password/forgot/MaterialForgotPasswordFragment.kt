/*
 * Material-styled forgot-password form. When the view is created it can tint controls with the
 * caller's accent colour, binds the email field both ways with the activity-scoped
 * RegisterViewModel, and sends the reset request when the button is pressed. The loading and
 * email-error LiveData then reshape the form: while a request runs, the button shows progress and
 * the field can't take focus.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.di.sportIdKoin
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.register.Customization
import app.register.RegisterViewModel
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.sportid.databinding.FragmentMaterialForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class MaterialForgotPasswordFragment : Fragment(R.layout.fragment_material_forgot_password),
    KoinComponent {
    val binding: FragmentMaterialForgotPasswordBinding by viewBinding(FragmentMaterialForgotPasswordBinding::bind)
    val viewModel by sharedViewModel<RegisterViewModel>()
    /**
     * Read from the arguments the activity copied from its intent. It is lazy so that it resolves
     * only after the arguments have been set.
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
        }

        binding.back.setOnClickListener { requireActivity().finish() }

        // Prefilled from the shared view model, which outlives this view, so the typed address
        // comes back when the view is recreated.
        binding.emailInput.setText(viewModel.email)
        binding.emailInput.setOnTextChanged { viewModel.email = it }

        binding.resetButton.setOnClickListener {
            viewModel.resetPassword()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Clearing the label while loading leaves the progress indicator as the only busy cue,
            // and the label comes back when loading turns false.
            binding.resetButton.text = if (it) null else resources.getText(R.string.reset_password_button)
            binding.resetProgress.isVisible = it
            binding.resetButton.isEnabled = !it
            binding.emailInput.isFocusable = !it
            binding.emailInput.isFocusableInTouchMode = !it
        }

        viewModel.emailErrorView.observe(viewLifecycleOwner) { textEventView ->
            binding.emailInput.error = textEventView.text(requireContext())
        }
    }

    // Resolves dependencies from the SDK's own Koin instance
    override fun getKoin(): Koin = sportIdKoin()

}
