/*
 * Declares a single inject method that accepts a country list fragment.
 */
package app.countrylist;

import nu.veldezo.event_core.feature.country_list.CountryListFragment;

public interface CountryListInjector {
  void inject(CountryListFragment fragment);
}
