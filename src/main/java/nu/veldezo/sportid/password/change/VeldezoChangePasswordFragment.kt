/*
 * Shows the Veldezo-styled password change form. Both passwords are restored from the
 * RegisterViewModel, shared through the host activity, into VeldezoInput components. Edits on
 * their inner EditText fields and clicks go to listener objects tied to this fragment, and three
 * error LiveData are observed. An optional Customization from the arguments supplies one color for
 * tints, icons and the error background of each VeldezoInput in the layout.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.password.VeldezoChangePasswordClickListener
import app.password.VeldezoChangePasswordObserver
import app.password.VeldezoCurrentPasswordTextListener
import app.password.VeldezoNewPasswordTextListener
import app.register.Customization
import app.register.RegisterViewModel
import com.mylaps.eventapp.fivekada.R
import di.sportid.SportIdContainer
import androidx.core.view.descendants
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoChangePasswordBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Veldezo fragment for updating the current password to the new one
 */
class VeldezoChangePasswordFragment : Fragment(R.layout.fragment_veldezo_change_password),
    KoinComponent {
    val binding by viewBinding(FragmentVeldezoChangePasswordBinding::bind)

    /**
     * Resolved against the activity's ViewModelStore, so this fragment works on the same store as
     * ChangePasswordActivity.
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
     * Absent extras arrive as Bundle.EMPTY from newInstance, where the key is missing, so the
     * default Customization with its possibly null color is used.
     */
    private val customization: Customization by lazy {
        requireArguments().getParcelable<Customization>("extra_customization") ?: Customization()
    }

    override fun getKoin(): Koin = SportIdContainer.instance()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Customization
        customization.color?.let {
            val colorStateList = ColorStateList.valueOf(it)
            binding.back.imageTintList = colorStateList
            binding.title.setTextColor(it)
            // iconTint takes the plain color int, while the other views take the ColorStateList
            // built from it.
            binding.currentPassword.iconTint = it
            binding.newPassword.iconTint = it
            binding.saveButton.backgroundTintList = colorStateList
            binding.saveButtonProgress.indeterminateTintList = colorStateList

            // Every VeldezoInput yielded from the root view gets the custom color as its error
            // background, so errors match the other tinted elements.
            binding.root.descendants.filterIsInstance(VeldezoInput::class.java)
                .forEach { input ->
                    input.setErrorBackgroundColor(it)
                }
        }

        binding.back.setOnClickListener(
            VeldezoChangePasswordClickListener(fragment = this, index = 0),
        )

        // Current password
        binding.currentPassword.setText(viewModel.currentPassword)

        // The listener goes on the inner editText, and after setText, so loading the stored value
        // does not fire it.
        binding.currentPassword.editText.setOnTextChanged(
            VeldezoCurrentPasswordTextListener(fragment = this),
        )

        // New password
        binding.newPassword.setText(viewModel.newPassword)

        binding.newPassword.editText.setOnTextChanged(
            VeldezoNewPasswordTextListener(fragment = this),
        )

        binding.saveButton.setOnClickListener(
            VeldezoChangePasswordClickListener(fragment = this, index = 1),
        )

        // Bound to viewLifecycleOwner so the observers are removed with the view and are not added
        // twice when the view is recreated.
        viewModel.currentPasswordErrorView.observe(
            viewLifecycleOwner,
            VeldezoChangePasswordObserver(fragment = this, index = 0),
        )

        viewModel.passwordConfirmErrorView.observe(
            viewLifecycleOwner,
            VeldezoChangePasswordObserver(fragment = this, index = 1),
        )

        viewModel.firstNameErrorView.observe(
            viewLifecycleOwner,
            VeldezoChangePasswordObserver(fragment = this, index = 2),
        )
    }

    companion object {
        // Missing extras become an empty argument bundle
        fun newInstance(extras: Bundle?): VeldezoChangePasswordFragment =
            VeldezoChangePasswordFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
