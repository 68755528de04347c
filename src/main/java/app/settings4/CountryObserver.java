/*
 * An Observer for the edit-profile country screen whose type picks how a value is shown. The value
 * can be a loading flag, the selected Country, or an error resource Integer; for any other type it
 * is a signal to navigate back.
 */
package app.settings4;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import country.Country;

import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;

public final class CountryObserver implements Observer {
   public final int type;
   public final SettingsEditProfileCountryFragment fragment;

   public CountryObserver(SettingsEditProfileCountryFragment settingsEditProfileCountryFragment, int type) {
      this.type = type;
      this.fragment = settingsEditProfileCountryFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.type) {
         case 0:
            boolean loading = ((Boolean)obj).booleanValue();
            View saveButton = this.fragment.getBinding().saveButton;
            // Exactly one of saveButton and loader is visible: loading true shows the loader (0 is
            // VISIBLE) and hides the save button (8 is GONE).
            saveButton.setVisibility(loading ^ true ? 0 : 8);
            View loader = this.fragment.getBinding().loader;
            loader.setVisibility(loading ? 0 : 8);
            break;
         case 1:
            this.fragment.getBinding().countryInput.setText(((Country)obj).getDisplayName());
            break;
         case 2:
            Integer error = (Integer)obj;
            this.fragment.getBinding().countryInput.setError(error);
            break;
         // The value itself is ignored, and every emission pops the back stack.
         default:
            ((androidx.navigation.NavController) this.fragment.getNavigator()).popBackStack();
      }

   }
}
