/*
 * Handles clicks on filter rows in two modes chosen by constructor. Mode 0, for a button filter,
 * reports the option's key with its screen type through onSelect. Mode 1, for a text picker, opens
 * a popup menu anchored on the value text with one styled item per text option, in list order, and
 * wires a MenuItemClickListener that maps the tapped item back to its option.
 */
package filter;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.mylaps.eventapp.fivekada.R;

import java.util.ArrayList;
import java.util.List;

import app.ext.ExtensionsKt;
import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.FilterScreenType;
import nu.veldezo.event_core.data.model.TextOption;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final FilterOption option;
    /**
     * Holds the screen type in mode 0 and the list of text options in mode 1; onClick casts it
     * according to mode.
     */
    public final Object extra;

    public OptionClickListener(ButtonFilterViewHolder buttonFilterViewHolder, FilterOption filterOption, FilterScreenType filterScreenType) {
        this.mode = 0;
        this.target = buttonFilterViewHolder;
        this.option = filterOption;
        this.extra = filterScreenType;
    }

    public OptionClickListener(FilterTextPickerViewHolder filterTextPickerViewHolder, List list, FilterOption filterOption) {
        this.mode = 1;
        this.target = filterTextPickerViewHolder;
        this.extra = list;
        this.option = filterOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 runs the text-picker branch.
        switch (this.mode) {
            case 0:
                ButtonFilterViewHolder buttonFilterViewHolder = (ButtonFilterViewHolder) this.target;
                FilterOption filterOption = this.option;
                FilterScreenType filterScreenType = (FilterScreenType) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonFilterViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOption, "$filterOption");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterScreenType, "$screenType");
                buttonFilterViewHolder.onSelect.invoke(filterOption.key, filterScreenType);
                return;
            default:
                FilterTextPickerViewHolder filterTextPickerViewHolder = (FilterTextPickerViewHolder) this.target;
                List<TextOption> list = (List) this.extra;
                FilterOption textFilterOption = this.option;
                int defaultFlag = FilterTextPickerViewHolder.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterTextPickerViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$options");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textFilterOption, "$filterOption");
                Context context = filterTextPickerViewHolder.binding.getRoot().getContext();
                // Collects the created menu items in the same order as the options, so an item's
                // index here equals its option's index in the list.
                ArrayList arrayList = new ArrayList();
                PopupMenu popupMenu = new PopupMenu(context, filterTextPickerViewHolder.binding.valueText);
                for (TextOption textOption : list) {
                    Menu menu = popupMenu.getMenu();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Each label is the option's text styled with the regular font and the text
                    // dimension; the returned MenuItem is kept so a tap can be matched against it
                    // later.
                    MenuItem add = menu.add(ExtensionsKt.styledText(context, textOption.text, R.font.regular, R.dimen.text));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(add, "popupMenu.menu.add(\n    \u2026                        )");
                    arrayList.add(add);
                }
                // The listener receives both parallel lists plus the holder and option, so a tap
                // can set the row text and report the chosen value.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(arrayList, list, filterTextPickerViewHolder, textFilterOption));
                popupMenu.show();
                return;
        }
    }
}
