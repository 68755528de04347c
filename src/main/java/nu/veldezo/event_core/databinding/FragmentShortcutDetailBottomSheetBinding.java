/*
 * Holds the shortcut-detail bottom sheet's views as typed fields after one lookup pass. bind takes
 * an inflated root, treats it as both root and container, then finds six required children in
 * order, throwing NullPointerException that names the first one absent. The text view is reachable
 * both as the field text and through getDescription, which return the same object.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_shortcut_detail_bottom_sheet, as the view-binding tool generates it; description is the text view under the name the observer reads it by.
 */
public final class FragmentShortcutDetailBottomSheetBinding implements ViewBinding {
    /**
     * Same object as container; root is typed View for getRoot while container keeps the ViewGroup
     * type.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final View content;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton shareButton;

    public FragmentShortcutDetailBottomSheetBinding(@NonNull View root, @NonNull ViewGroup container, @NonNull ProgressBar loader, @NonNull View content, @NonNull TextView title, @NonNull TextView text, @NonNull MaterialButton actionButton, @NonNull MaterialButton shareButton) {
        this.root = root;
        this.container = container;
        this.loader = loader;
        this.content = content;
        this.title = title;
        this.text = text;
        this.actionButton = actionButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShortcutDetailBottomSheetBinding bind(@NonNull View rootView) {
        // The ViewGroup cast below runs before any child lookup, so a root that is not a ViewGroup
        // fails with ClassCastException first.
        int id;
        // The container is the layout's root, which findChildViewById does not look at.
        ViewGroup container = (ViewGroup) rootView;
        // Each lookup writes its ID into id first, so the thrown message names that view; a sheet
        // without a loader fails with a name ending in id/loader, and no later view is checked.
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shareButton;
        MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The (View) cast changes nothing; rootView is passed as root and its ViewGroup form as
        // container, so both fields refer to one view.
        return new FragmentShortcutDetailBottomSheetBinding((View) rootView, container, loader, content, title, text, actionButton, shareButton);
    }

    /** The HTML text view, as the detail observer names it. */
    @NonNull
    public TextView getDescription() {
        // Returns the field text itself, so text set through either name shows in the same view.
        return text;
    }
}
