/*
 * Lets the user pick a gender from a dialog and save it, using the SettingsEditProfileViewModel
 * shared by the edit-profile screens. genderLive holds the choice: the profile from the
 * activity-scoped MainViewModel seeds it, and a dialog pick overwrites it. Each change reruns
 * setCanSave and redraws the field label. The save button calls setGender, while the loading,
 * error and loading-indicator streams disable the field, show its error and drive the button's
 * progress state.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.shared.data.model.Gender

@AndroidEntryPoint
class SettingsEditProfileGenderFragment :
    Hilt_SettingsEditProfileGenderFragment(R.layout.fragment_settings_edit_profile_gender) {

    val binding by viewBinding(FragmentSettingsEditProfileGenderBinding::bind)

    // Shared with the other edit-profile screens through the editProfile navigation graph
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    /** The genders offered, in the dialog's order. */
    @JvmField
    val genders = Gender.values().toList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            back.setOnClickListener {
                navController.navigateUp()
            }
            saveButton.setOnClickListener { viewModel.setGender() }
            loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()
            gender.iconTint = EventSelection.getPrimaryColor()
            gender.setOnClickListener {
                // The labels are rebuilt from genders on every click, in the same order, so the
                // dialog's row index maps straight back to genders[idx]; for example, picking the
                // second row stores genders[1].
                val displayValues = genders.map { gender -> view.context.getString(gender.displayNameRes) }.toTypedArray()
                AlertDialog.Builder(view.context)
                    .setItems(displayValues) { _, idx -> viewModel.genderLive.value = genders[idx] }
                    .show()
            }

            // While loading is true the gender field is disabled, so the dialog cannot be opened
            // until loading ends.
            viewModel.loading.observe(viewLifecycleOwner) { enabled -> gender.isEnabled = !enabled }
            // Every genderLive change reruns the can-save check, including the value set from the
            // profile.
            viewModel.genderLive.observe(viewLifecycleOwner) { viewModel.setCanSave() }
            // The field shows the stored gender, then the one picked.
            viewModel.genderLive.observe(viewLifecycleOwner) { gender.text = it?.let { picked -> getString(picked.translatedName) } }
            // The error text comes from the shared view model, so it is set outside this screen's
            // own listeners.
            viewModel.genderError.observe(viewLifecycleOwner) { gender.error = it }
            viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) {
                saveButton.isLoading = it
            }

            mainViewModel.profile.observe(viewLifecycleOwner) {
                // Each profile emission overwrites the current pick, so an unsaved choice is
                // replaced when the profile updates.
                viewModel.genderLive.value = it.gender
            }
        }
    }

    companion object {
        /** The delegated properties as the Java listeners of this screen read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
