/*
 * One click listener serves three views, picked by index. Index 0 navigates back, 1 validates and
 * saves the chosen country, and any other index opens a popup menu listing the fragment's
 * countries.
 */
package app.settings4;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import country.Country;

import editprofile.UpdateCountryCoroutine;

import java.util.Iterator;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;

import app.ext.ExtensionsKt;

public final class CountryClickListener implements View.OnClickListener {
   public final int index;
   public final SettingsEditProfileCountryFragment fragment;

   public CountryClickListener(SettingsEditProfileCountryFragment countryFragment, int type) {
      this.index = type;
      this.fragment = countryFragment;
   }

   @Override
   public final void onClick(View view) {
      SettingsEditProfileCountryFragment countryFragment;
      switch (this.index) {
         case 0:
            countryFragment = this.fragment;
            ((androidx.navigation.NavController) countryFragment.getNavigator()).popBackStack();
            return;
         case 1:
            countryFragment = this.fragment;
            SettingsEditProfileViewModel viewModel = countryFragment.getViewModel();

            boolean isValid;
            // A null country sets the required-country error and stops there; otherwise the error
            // is cleared and UpdateCountryCoroutine is launched in the view model's scope.
            if (viewModel.country.getValue() == null) {
               viewModel.countryError.setValue(R.string.settings_edit_profile_country_required);
               isValid = false;
            } else {
               viewModel.countryError.setValue(null);
               isValid = true;
            }

            if (isValid) {
               kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateCountryCoroutine(viewModel, null));
            }
            return;
         default:
            countryFragment = this.fragment;
            // The menu is anchored to the clicked view, and its titles use the regular font and
            // the text dimension through styledText.
            PopupMenu menu = new PopupMenu(countryFragment.requireContext(), view);
            // Both the menu item id and its order equal the country's position: the first item is
            // added with id 0 and order 0, after which index is 1.
            int index = 0;

            // Each menu item uses the country's position as its id and order.
            for(Iterator<Country> it = countryFragment.countries.iterator(); it.hasNext(); menu.getMenu().add(0, index++, index - 1, ExtensionsKt.styledText(countryFragment.requireContext(), ((Country)it.next()).getDisplayName(), R.font.regular, R.dimen.text))) {
               // The check runs before each add, so an int overflow of index throws instead of
               // producing negative ids.
               if (index < 0) {
                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                  throw null;
               }
            }
            menu.show();
            menu.setOnMenuItemClickListener(new CountryMenuItemClickListener(countryFragment));
      }
   }
}
