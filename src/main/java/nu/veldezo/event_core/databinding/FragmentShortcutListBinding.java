/*
 * Collects the shortcut-list screen's views into typed final fields in one pass. bind looks up six
 * required children of the given root in a fixed order: back, divider, faqImage, loader, recycler,
 * shareButton. The first one not found stops the pass with a NullPointerException carrying its
 * resource name, so later views are not checked. The root itself is stored as a plain View without
 * a cast.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_shortcut_list, as the view-binding tool generates it.
 */
public final class FragmentShortcutListBinding implements ViewBinding {
    /**
     * Typed View, so any root layout class is accepted and getRoot returns it without a cast.
     */
    @NonNull
    public final View root;

    /**
     * back and divider are kept as plain View, so only their presence is checked, not their class.
     */
    @NonNull
    public final View back;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView faqImage;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton shareButton;

    public FragmentShortcutListBinding(@NonNull View root, @NonNull View back, @NonNull View divider, @NonNull ImageView faqImage, @NonNull ProgressBar loader, @NonNull RecyclerView recycler, @NonNull MaterialButton shareButton) {
        this.root = root;
        this.back = back;
        this.divider = divider;
        this.faqImage = faqImage;
        this.loader = loader;
        this.recycler = recycler;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShortcutListBinding bind(@NonNull View rootView) {
        // id carries the ID of the view being looked up into the failure message, so changing the
        // lookup order changes which view is reported when a layout lacks two of them.
        int id;
        id = R.id.back;
        View back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.faqImage;
        ImageView faqImage = ViewBindings.findChildViewById(rootView, id);
        if (faqImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler;
        // A view found under this ID but of another class fails the assignment with
        // ClassCastException rather than the NullPointerException below.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.shareButton;
        MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentShortcutListBinding((View) rootView, back, divider, faqImage, loader, recycler, shareButton);
    }
}
