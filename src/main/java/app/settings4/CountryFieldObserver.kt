package app.settings4

import androidx.lifecycle.Observer
import app.ui2.CountryRegistry
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryFieldObserver(
    private val fragment: SettingsEditProfileCountryFragment
) : Observer<Profile?> {


    override fun onChanged(profile: Profile?) {
        // Show the profile's country in the input
        profile?.countryCode?.let {
            // Nothing changes when the profile or its country code is null, so the input keeps
            // whatever text it already had.
            with(fragment.binding) {
                // Find the country by its code
                countryInput.text = CountryRegistry.findCountry(it).name
            }
        }
    }
}
