package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.ui.lazyNavController
import app.ui2.CountryRegistry
import app.settings4.CountryClickListener
import app.settings4.CountryFieldObserver
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

/**
 * Fragment for editing the user's country.
 */
@AndroidEntryPoint
class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment(
    R.layout.fragment_settings_edit_profile_country
) {

    val binding by viewBinding(FragmentSettingsEditProfileCountryBinding::bind)
    /**
     * Scoped to the editProfile navigation graph, so every fragment in that graph shares this
     * instance, and it outlives this screen while the graph stays on the back stack.
     */
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()

    val navigator by lazyNavController()

    // all countries except the "xx" entry, sorted by display name
    @JvmField
    val countries =
        CountryRegistry.getCountries().filterNot { it.alpha2 == "xx" }.sortedBy { it.displayName }

    /**
     * Called when the fragment's view has been created.
     * Sets up the click listeners and tint colors and observes the view model state.
     *
     * @param view The fragment's view.
     * @param savedInstanceState The saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            navigator.navigateUp()
        }

        binding.saveButton.setOnClickListener {
            // Without a picked country the field says to choose one and nothing is saved.
            viewModel.countryError.value = if (viewModel.country.value == null) R.string.settings_edit_profile_country_required else null
            if (viewModel.country.value == null) return@setOnClickListener
            // Navigation back happens only through the applyData callback, never directly on
            // click.
            viewModel.applyData {
                navigator.navigateUp()
            }
        }

        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        binding.country.setIconTint(EventSelection.primaryColor)
        // The countries are offered in a menu; the picked one becomes the view model's country.
        binding.country.setOnClickListener(CountryClickListener(this, 2))

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loader.isVisible = it
        }

        // A code with no matching entry, including the filtered-out "xx", sets the text to null.
        viewModel.countryLive.observe(viewLifecycleOwner) { code ->
            binding.country.setText(countries.find { c -> c.alpha2 == code?.alpha2 }?.displayName)
        }

        viewModel.countryError.observe(viewLifecycleOwner) {
            binding.country.setError(it)
        }

        // observeNonNull skips null values, so the button keeps its last enabled state until a
        // non-null loading flag arrives.
        viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) {
            binding.saveButton.isEnabled = !it
        }

        mainViewModel.profile.observe(viewLifecycleOwner, CountryFieldObserver(this))
        mainViewModel.profile.observe(viewLifecycleOwner) {
            val hasCountry = it.country != null
            // A null profile country always selects the second label, even if the view model's
            // country is also null.
            val isEditingOwnProfile = hasCountry && it.country == viewModel.country.value?.alpha2

            if (isEditingOwnProfile) {
                binding.saveButton.setButtonStyle(binding.saveButton.buttonStyle.copy(buttonText = getString(R.string.global_apply)))
            } else {
                binding.saveButton.setButtonStyle(binding.saveButton.buttonStyle.copy(buttonText = getString(R.string.edit_profile_country_cta)))
            }
        }
    }
}
