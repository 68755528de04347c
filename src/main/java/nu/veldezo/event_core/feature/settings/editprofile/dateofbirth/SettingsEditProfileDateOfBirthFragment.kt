package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import settings.DateOfBirthObserver

/**
 * Fragment for editing user's date of birth.
 * Extends [Hilt_SettingsEditProfileDateOfBirthFragment] and implements [DatePickerDialog.OnDateSetListener].
 */
@AndroidEntryPoint
class SettingsEditProfileDateOfBirthFragment : Hilt_SettingsEditProfileDateOfBirthFragment(
    R.layout.fragment_settings_edit_profile_date_of_birth
), DatePickerDialog.OnDateSetListener {

    val binding by viewBinding(FragmentSettingsEditProfileDateOfBirthBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()

    private val navigator by lazyNavController()

    /**
     * Called when the view is created, sets up the onClickListeners and dateOfBirth's in the layout.
     * Observes changes in the profile data to update the UI accordingly.
     *
     * @param view The newly created view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navigator.navigateUp()
        }

        binding.saveButton.setOnClickListener {
            viewModel.applyData {
                navigator.navigateUp()
            }
        }

        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        binding.dateOfBirth.setIconTint(EventSelection.primaryColor)
        binding.dateOfBirth.setOnClickListener {
            // Without a stored birth date the picker opens on today. DatePickerDialog months are
            // 0-based, so March (monthValue 3) is passed as 2.
            val date = viewModel.birthDate.value ?: LocalDate.now()
            DatePickerDialog(requireContext(), this, date.year, date.monthValue - 1, date.dayOfMonth).show()
        }
        // opens the date picker when the field gains focus
        binding.dateOfBirth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus opens the same dialog as a tap, so moving focus onto the field
                // also shows the picker.
                binding.dateOfBirth.performClick()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
        }

        viewModel.birthDateText.observe(viewLifecycleOwner) {
            binding.dateOfBirth.setText(it)
        }

        viewModel.birthDateError.observe(viewLifecycleOwner) {
            binding.dateOfBirth.setError(it)
        }

        viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) {
            binding.saveButton.isEnabled = !it
        }

        // The stored date fills the field and opens the picker.
        mainViewModel.profile.observe(viewLifecycleOwner, DateOfBirthObserver(this))
        mainViewModel.profile.observe(viewLifecycleOwner) {
            val hasBirthdate = it.birthDate != null
            // The profile stores the date as a string, so the chosen LocalDate is formatted with
            // ISO_DATE before comparing. For example, 5 March 1990 becomes "1990-03-05". A string
            // in any other format never matches, and the second label is shown.
            val isEditingOwnProfile =
                hasBirthdate && it.birthDate?.format(DateTimeFormatter.ISO_DATE) == viewModel.birthDate.value?.format(
                    DateTimeFormatter.ISO_DATE
                )

            if (isEditingOwnProfile) {
                binding.saveButton.setButtonStyle(binding.saveButton.buttonStyle.copy(buttonText = getString(R.string.global_apply)))
            } else {
                binding.saveButton.setButtonStyle(binding.saveButton.buttonStyle.copy(buttonText = getString(R.string.personal_area_fill_profile_birthday_button_text)))
            }
        }
    }

    /**
     * Callback method to be invoked when a date has been set in the DatePicker.
     *
     * @param view The DatePicker from which the date was set.
     * @param year The year that was set.
     * @param month The month that was set (0-11 for compatibility with {@link java.util.Calendar}).
     * @param dayOfMonth The day of the month that was set.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().set(year, month, dayOfMonth, 0, 0, 0)
        // Focus listeners fire only on a change, so dropping focus here lets the next focus gain
        // reopen the picker.
        binding.dateOfBirth.clearFocus()
        // The picker's 0-based month is shifted back to LocalDate's 1-based month, so 2 becomes
        // March.
        viewModel.birthDate.value = LocalDate.of(year, month + 1, dayOfMonth)
    }
}
