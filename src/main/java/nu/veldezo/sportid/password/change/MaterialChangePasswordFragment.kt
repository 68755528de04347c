/*
 * Shows the Material-styled password change form. It restores both passwords from the shared
 * RegisterViewModel into masked input fields, sends edits and clicks to listener objects tied to
 * this fragment, and observes three error LiveData. An optional Customization in the arguments
 * supplies a color for tinting. All wiring happens in onViewCreated, because the binding needs the
 * layout passed to the constructor to be inflated first.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.password.MaterialChangePasswordClickListener
import app.password.MaterialChangePasswordObserver
import app.password.MaterialCurrentPasswordTextListener
import app.password.MaterialNewPasswordTextListener
import app.register.Customization
import app.register.RegisterViewModel
import androidx.core.content.res.ResourcesCompat
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdContainer
import nu.veldezo.sportid.databinding.FragmentMaterialChangePasswordBinding
import androidx.core.widget.TextViewCompat
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password),
    KoinComponent {
    val binding by viewBinding(FragmentMaterialChangePasswordBinding::bind)

    /**
     * Looked up in the activity's ViewModelStore rather than the fragment's, so the entered
     * passwords and errors live beyond this fragment instance.
     */
    val viewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(
            null,
            RegisterViewModel::class,
            { ViewModelOwner(requireActivity().viewModelStore, requireActivity()) },
            null,
        )
    }

    /**
     * With null extras, newInstance sets Bundle.EMPTY, getParcelable returns null there and the
     * default Customization is used; requireArguments throws only when no arguments were set at
     * all.
     */
    private val customization: Customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    /**
     * Koin lookups made through this component go to the container held by SportIdContainer.
     */
    override fun getKoin(): Koin = SportIdContainer.instance()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Customization
        customization.color?.let {
            // A single-color state list gives the same tint in every view state; with a null color
            // nothing is tinted and the layout's own colors stay.
            val colorStateList = ColorStateList.valueOf(it)
            binding.back.imageTintList = colorStateList
            binding.title.setTextColor(it)
            // TextViewCompat applies the compound drawable tint even on API levels where TextView
            // lacks this setter.
            TextViewCompat.setCompoundDrawableTintList(binding.currentPasswordInput, ColorStateList.valueOf(it))
            TextViewCompat.setCompoundDrawableTintList(binding.newPasswordInput, ColorStateList.valueOf(it))
            binding.saveButton.backgroundTintList = colorStateList
            binding.saveButtonProgress.indeterminateTintList = colorStateList
        }

        binding.back.setOnClickListener(
            MaterialChangePasswordClickListener(fragment = this, index = 0),
        )

        // Current password
        binding.currentPasswordInput.setText(viewModel.currentPassword)

        // The stored text is set before the listener is attached, so restoring it does not fire
        // the listener.
        binding.currentPasswordInput.setOnTextChanged(MaterialCurrentPasswordTextListener(fragment = this))

        // New password
        binding.newPasswordInput.setText(viewModel.newPassword)

        binding.newPasswordInput.setOnTextChanged(MaterialNewPasswordTextListener(fragment = this))

        binding.saveButton.setOnClickListener(
            MaterialChangePasswordClickListener(fragment = this, index = 1),
        )

        applyFontConfiguration()

        // Observed with viewLifecycleOwner, so the observers go away with the view and are not
        // doubled when onViewCreated runs again.
        viewModel.currentPasswordErrorView.observe(
            viewLifecycleOwner,
            MaterialChangePasswordObserver(fragment = this, index = 0),
        )

        viewModel.passwordConfirmErrorView.observe(
            viewLifecycleOwner,
            MaterialChangePasswordObserver(fragment = this, index = 1),
        )

        viewModel.firstNameErrorView.observe(
            viewLifecycleOwner,
            MaterialChangePasswordObserver(fragment = this, index = 2),
        )
    }

    /**
     * Applies the typeface of the password fields and hides the entered passwords
     */
    private fun applyFontConfiguration() {
        // Current password
        binding.currentPassword.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)

        // Masking only changes what is drawn; the EditText still holds the plain password text.
        binding.currentPasswordInput.transformationMethod = PasswordTransformationMethod()

        // New password
        binding.newPassword.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)

        binding.newPasswordInput.transformationMethod = PasswordTransformationMethod()
    }

    companion object {
        // Missing extras become an empty argument bundle
        fun newInstance(extras: Bundle?): MaterialChangePasswordFragment =
            MaterialChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
