/*
 * Resolves a clicked popup item to its country by position, writes the country's display name into
 * the edit text and reports the country to onCountrySelected.
 */
package app.filter2;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import country.Country;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List menuItems;
    public final CountryViewHolder owner;

    public MenuItemClickListener(List list, CountryViewHolder countryViewHolder) {
        this.menuItems = list;
        this.owner = countryViewHolder;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        List list = this.menuItems;
        CountryViewHolder countryViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(list, "$menuItems");
        Intrinsics.checkNotNullParameter(countryViewHolder, "this$0");
        // Relies on sortedCountries being unchanged since the popup was built. Example: the third
        // item has index 2, which selects sortedCountries.get(2). An item not in the list gives
        // -1, and get throws.
        Country country = (Country) countryViewHolder.sortedCountries.get(list.indexOf(menuItem));
        ((EditText) countryViewHolder.binding.editText).setText(country.getDisplayName());
        countryViewHolder.onCountrySelected.invoke(country);
        // True marks the click as consumed.
        return true;
    }
}
