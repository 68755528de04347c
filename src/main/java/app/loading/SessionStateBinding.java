/*
 * Holds the load-previous row's root and spinner: inflate inflates the layout and hands its root
 * to bind, which finds the spinner by id; with the constructor private, bind is the only way to
 * get an instance.
 */
package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of list_item_load_previous: the spinner row before the first item of a paged list while an
 * earlier page exists.
 */
public final class SessionStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progress;

    private SessionStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so bind gets the row's own root; with attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.list_item_load_previous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionStateBinding bind(@NonNull View rootView) {
        int id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        // A layout lacking this id fails here, naming the id, instead of yielding a binding with a
        // null field.
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs the layout's root view to be a FrameLayout.
        return new SessionStateBinding((FrameLayout) rootView, progress);
    }
}
