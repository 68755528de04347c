/*
 * Lets the user pick the app's light or dark appearance from a single-choice dialog. Each pick is
 * written to the default preferences under dark_mode_setting and then pushed into the view model's
 * LiveData. That LiveData's observer hands the pick's setting to AppCompatDelegate as the default
 * night mode, and it also reapplies the current value each time the view is created.
 */
package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.viewBinding
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import app.preferences.AppPreferences
import app.ui.lazyNavController

@AndroidEntryPoint
class SettingsAppearanceFragment :
    Hilt_SettingsAppearanceFragment(R.layout.fragment_settings_appearance) {

    val binding by viewBinding(FragmentSettingsAppearanceBinding::bind)
    private val viewModel: SettingsAppearanceViewModel by viewModels()
    private val navController by lazyNavController()

    /**
     * The dialog rows follow this enum order, so a tapped index maps straight back to an
     * appearance.
     */
    private val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navController.popBackStack()
        }

        binding.appearance.iconTint = EventSelection.primaryColor
        binding.appearance.setOnClickListener {
            val selectedAppearance = viewModel.appearance.value

            // The current appearance starts checked; if it is null or not in the array, indexOf
            // gives -1 and no row is checked.
            MaterialAlertDialogBuilder(requireContext())
                .setSingleChoiceItems(
                    appearances.map { getString(it.nameRes) }.toTypedArray(),
                    appearances.indexOf(selectedAppearance)
                ) { dialog, which ->
                    val appearance = appearances[which]
                    // The choice is stored before the LiveData update, so a view model built later
                    // reads the same choice back.
                    AppPreferences.defaultPreferences.edit()
                        .putInt("dark_mode_setting", appearance.setting)
                        .apply()
                    viewModel.mutableAppearance.value = appearance
                    dialog.dismiss()
                }
                .show()
        }

        viewModel.appearance.observe(viewLifecycleOwner) {
            AppCompatDelegate.setDefaultNightMode(it.setting)
        }
    }

}
