/*
 * Binds the country filter row: inflate inflates item_filter_country and passes the result to
 * bind, which finds six child views by ID and stores them with the root LinearLayout. The ID array
 * and the casts in the constructor call share one order, so the position of each ID decides which
 * field its view ends up in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of item_filter_country, the event filter's country row: a title over a field that opens
 * the country picker, with its picker and clear icons.
 */
public final class CountryFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout startNumberInput;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView clearIconImageView;

    private CountryFilterBinding(@NonNull LinearLayout container, @NonNull TextView title,
            @NonNull LinearLayout startNumberInput, @NonNull EditText editText, @NonNull LinearLayout iconContainer,
            @NonNull ImageView iconImageView, @NonNull ImageView clearIconImageView) {
        this.container = container;
        this.title = title;
        this.startNumberInput = startNumberInput;
        this.editText = editText;
        this.iconContainer = iconContainer;
        this.iconImageView = iconImageView;
        this.clearIconImageView = clearIconImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static CountryFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the inflater here. When attachToParent is true,
        // LayoutInflater.inflate returns the parent rather than the new row, so bind then searches
        // for the IDs under the parent and casts the parent to LinearLayout.
        return bind(inflater.inflate(R.layout.item_filter_country, parent, attachToParent));
    }

    @NonNull
    public static CountryFilterBinding bind(@NonNull View rootView) {
        // Index order matters: views[1] is input_container, stored as startNumberInput, and
        // views[5] is clear_icon_image_view, stored as clearIconImageView.
        int[] ids = {R.id.title, R.id.input_container, R.id.editText, R.id.icon_container, R.id.iconImageView,
            R.id.clear_icon_image_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Stops at the first missing ID, so a layout lacking several views reports only
                // the earliest one in the array.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new CountryFilterBinding((LinearLayout) rootView, (TextView) views[0], (LinearLayout) views[1],
            (EditText) views[2], (LinearLayout) views[3], (ImageView) views[4], (ImageView) views[5]);
    }
}
