/*
 * Wraps an already inflated start-number layout: bind looks up the description row and the edit
 * text under a LinearLayout root and keeps them in final fields, so callers reach them without
 * searching again.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of layout_start_number, the start-number input with its description, included by the start-number sheet.
 */
public final class LayoutStartNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout description;

    @NonNull
    public final AppCompatEditText startNumberInput;

    private LayoutStartNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout description,
            @NonNull AppCompatEditText startNumberInput) {
        this.rootView = rootView;
        this.description = description;
        this.startNumberInput = startNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStartNumberBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup fails the exception names that
        // view; if description is missing, startNumberInput is never searched.
        int id = R.id.description;
        LinearLayout description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.startNumberInput;
            AppCompatEditText startNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (startNumberInput != null) {
                // The root's type is unchecked until here: a root that is not a LinearLayout
                // throws ClassCastException rather than the missing-view error.
                return new LayoutStartNumberBinding((LinearLayout) rootView, description, startNumberInput);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
