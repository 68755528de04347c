/*
 * Applies a country picked from a popup menu to the registration view model of either fragment
 * variant. The constructor overload fixes the type, 0 for MaterialRegisterFragment and 1 for
 * VeldezoRegisterFragment, and the target is cast back to match. Both branches look up the country
 * by the menu item's id and store its alpha2 code under "country" in saved state.
 */
package app.register.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;
import app.register.RegisterViewModel;

public final class RegisterCountryMenuListener implements PopupMenu.OnMenuItemClickListener {
        public final int type;
        public final Object target;

        public RegisterCountryMenuListener(MaterialRegisterFragment fragment) {
            this.type = 0;
            this.target = fragment;
        }

        public RegisterCountryMenuListener(VeldezoRegisterFragment fragment) {
            this.type = 1;
            this.target = fragment;
        }

        @Override // android.widget.PopupMenu.OnMenuItemClickListener
        public final boolean onMenuItemClick(MenuItem menuItem) {
            int i = this.type;
            Object obj = this.target;
            switch (i) {
                case 0: {
                    MaterialRegisterFragment fragment = (MaterialRegisterFragment) obj;
                    RegisterViewModel viewModel = fragment.getViewModel();
                    // The menu item id is used as an index into countries, so items must be
                    // created with ids equal to their list positions; for example, item id 3 picks
                    // countries.get(3).
                    String countryCode = fragment.getViewModel().countries.get(menuItem.getItemId()).alpha2;
                    viewModel.savedState.set("country", countryCode);
                    return true;
                }
                default: {
                    VeldezoRegisterFragment fragment = (VeldezoRegisterFragment) obj;
                    RegisterViewModel viewModel = fragment.getViewModel();
                    String countryCode = fragment.getViewModel().countries.get(menuItem.getItemId()).alpha2;
                    viewModel.savedState.set("country", countryCode);
                    return true;
                }
            }
        }
    }
