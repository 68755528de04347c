/*
 * Binds a keypad whose root is a GridLayout: bind finds the clear and backspace views inside it
 * and stores the root under both rootView and grid.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of layout/pin_keyboard: the keypad grid (the root), clear and backspace. The digit keys are found by
 * their tags.
 */
public final class PinKeyboardBinding implements ViewBinding {
    public final GridLayout rootView;
    public final TextView clear;
    public final ImageView backspace;
    /**
     * Same GridLayout as rootView; both fields are public and set from one cast.
     */
    public final GridLayout grid;

    private PinKeyboardBinding(GridLayout rootView, TextView clear, ImageView backspace, GridLayout grid) {
        this.rootView = rootView;
        this.clear = clear;
        this.backspace = backspace;
        this.grid = grid;
    }

    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    public static PinKeyboardBinding bind(View rootView) {
        // clear is looked up first, and backspace only if clear exists; id tracks the current
        // lookup, so the exception names the first absent view.
        int id = R.id.clear;
        TextView clear = ViewBindings.findChildViewById(rootView, id);
        if (clear != null) {
            id = R.id.backspace;
            ImageView backspace = ViewBindings.findChildViewById(rootView, id);
            if (backspace != null) {
                // The cast throws ClassCastException if the root is not a GridLayout.
                GridLayout grid = (GridLayout) rootView;
                return new PinKeyboardBinding(grid, clear, backspace, grid);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
