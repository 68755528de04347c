package app.settings4;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;

/**
 * A country picked in the country screen's menu: the item id is the country's position in the
 * fragment's list, and that country becomes the view model's country.
 */
public final class CountryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final SettingsEditProfileCountryFragment fragment;

   public CountryMenuItemClickListener(SettingsEditProfileCountryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      fragment.getViewModel().country.setValue(fragment.countries.get(menuItem.getItemId()));
      return true;
   }
}
