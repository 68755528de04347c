/*
 * Handles a tap on a popup menu built for a text filter: it finds the tapped item's position among
 * the menu items, takes the text option at the same position, shows its text in the row and
 * reports its value under the filter option's key.
 */
package filter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.TextOption;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final List menuItems;
    public final List options;
    public final FilterTextPickerViewHolder fragment;
    public final FilterOption option;

    public MenuItemClickListener(List list, List list2, FilterTextPickerViewHolder filterTextPickerViewHolder, FilterOption filterOption) {
        this.menuItems = list;
        this.options = list2;
        this.fragment = filterTextPickerViewHolder;
        this.option = filterOption;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        List list = this.menuItems;
        List list2 = this.options;
        FilterTextPickerViewHolder filterTextPickerViewHolder = this.fragment;
        FilterOption filterOption = this.option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$menuItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "$options");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterTextPickerViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOption, "$filterOption");
        // Relies on menuItems and options being parallel lists in the same order; an item missing
        // from menuItems gives index -1 and get throws IndexOutOfBoundsException.
        TextOption textOption = (TextOption) list2.get(list.indexOf(menuItem));
        filterTextPickerViewHolder.binding.valueText.setText(textOption.text);
        filterTextPickerViewHolder.onValueChanged.invoke(filterOption.key, textOption.value);
        // Returning true marks the click as handled.
        return true;
    }
}
