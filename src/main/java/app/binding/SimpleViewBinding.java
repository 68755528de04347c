package app.binding;

import android.view.View;

/**
 * Wraps a single view with no bound children. getRoot() returns it unchanged.
 */
public final class SimpleViewBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;

    public SimpleViewBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
