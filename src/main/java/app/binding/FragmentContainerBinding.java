/*
 * Holds a screen made of an outer frame-layout root, a progress bar and an inner frame container,
 * storing them as given. getRoot returns the outer frame, not the inner container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public final ProgressBar progressBar;

    public final FrameLayout container;

    public FragmentContainerBinding(FrameLayout root, FragmentContainerView fragmentContainer,
            ProgressBar progressBar, FrameLayout container) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
