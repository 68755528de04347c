/*
 * Declares the single method injectCountryFragment, which takes a
 * SettingsEditProfileCountryFragment.
 */
package app.settings4;

import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;

public interface CountryFragmentInjector {
   void injectCountryFragment(SettingsEditProfileCountryFragment fragment);
}
