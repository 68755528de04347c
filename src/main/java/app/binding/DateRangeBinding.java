/*
 * Binds the date range filter row from item_filter_date_range: inflate passes the inflated view to
 * bind, which looks up ten children by ID into an array and then casts each slot into its typed
 * field. The header views, the collapsible dateContent with its preset RecyclerView, and the range
 * text with its clear button are all fixed at bind time. The binding holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of item_filter_date_range, the event filter's date row: a header (title, chosen range,
 * toggle icon) over a collapsible content with the preset list and the picked range with its
 * clear button.
 */
public final class DateRangeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView toggleIcon;

    @NonNull
    public final LinearLayout dateContent;

    @NonNull
    public final LinearLayout presetsContainer;

    @NonNull
    public final RecyclerView presetList;

    @NonNull
    public final LinearLayout rangeContainer;

    @NonNull
    public final TextView rangeText;

    @NonNull
    public final TextView clearButton;

    /**
     * Private, so instances come only from bind, which has already checked that each of the ten
     * looked-up children is non-null.
     */
    private DateRangeBinding(@NonNull LinearLayout root, @NonNull LinearLayout header, @NonNull TextView title,
            @NonNull TextView valueText, @NonNull ImageView toggleIcon, @NonNull LinearLayout dateContent,
            @NonNull LinearLayout presetsContainer, @NonNull RecyclerView presetList,
            @NonNull LinearLayout rangeContainer, @NonNull TextView rangeText, @NonNull TextView clearButton) {
        this.root = root;
        this.header = header;
        this.title = title;
        this.valueText = valueText;
        this.toggleIcon = toggleIcon;
        this.dateContent = dateContent;
        this.presetsContainer = presetsContainer;
        this.presetList = presetList;
        this.rangeContainer = rangeContainer;
        this.rangeText = rangeText;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateRangeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns the parent, not the new row. bind then
        // looks the IDs up under the parent and casts the parent to LinearLayout.
        View root = inflater.inflate(R.layout.item_filter_date_range, parent, attachToParent);
        return bind(root);
    }

    @NonNull
    public static DateRangeBinding bind(@NonNull View rootView) {
        // Array order must match the casts below. For example, slot 6 is preset_list, which is
        // cast to RecyclerView and stored as presetList. Swapping two IDs would bind the wrong
        // view or throw ClassCastException.
        int[] ids = {R.id.header, R.id.title, R.id.valueText, R.id.toggle_icon, R.id.date_content,
            R.id.presets_container, R.id.preset_list, R.id.range_container, R.id.range_text, R.id.clear_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing ID throws NullPointerException naming that resource, before any later IDs
            // are looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new DateRangeBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
            (TextView) views[2], (ImageView) views[3], (LinearLayout) views[4], (LinearLayout) views[5],
            (RecyclerView) views[6], (LinearLayout) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
