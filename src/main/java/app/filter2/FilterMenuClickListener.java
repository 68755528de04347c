/*
 * Handles clicks on the country filter field. Kind 0 opens a popup menu anchored to the edit text,
 * with one styled item per entry of sortedCountries. It collects the created MenuItems in a list
 * and hands that list to MenuItemClickListener, which maps the clicked item back to a country. Any
 * other kind clears the selection by reporting null to onCountrySelected.
 */
package app.filter2;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.mylaps.eventapp.fivekada.R;

import country.Country;

import app.ext.ExtensionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FilterMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final CountryViewHolder owner;

    public FilterMenuClickListener(CountryViewHolder countryViewHolder, int i) {
        this.kind = i;
        this.owner = countryViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CountryViewHolder countryViewHolder2 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(countryViewHolder2, "this$0");
                Context context = ((LinearLayout) countryViewHolder2.binding.container).getContext();
                // Built in the same order as sortedCountries, so position i in this list is the
                // menu item for country i; MenuItemClickListener depends on that parallel order.
                ArrayList menuItems = new ArrayList();
                PopupMenu popupMenu = new PopupMenu(context, (EditText) countryViewHolder2.binding.editText);
                for (Country country : countryViewHolder2.sortedCountries) {
                    Menu menu = popupMenu.getMenu();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    MenuItem add = menu.add(ExtensionsKt.styledText(context, country.getDisplayName(), R.font.regular, R.dimen.text));
                    Intrinsics.checkNotNullExpressionValue(add, "popupMenu.menu.add(\n    …  )\n                    )");
                    menuItems.add(add);
                }
                // A fresh list and listener are made on every click, so items from an earlier
                // popup are never matched.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(menuItems, countryViewHolder2));
                popupMenu.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(countryViewHolder2, "this$0");
                // Null stands for no country selected.
                countryViewHolder2.onCountrySelected.invoke(null);
                return;
        }
    }
}
