/*
 * Holds a scrolling screen's NestedScrollView root and its progress bar, stored as the constructor
 * receives them; getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFragmentBinding implements ViewBinding {
    public final NestedScrollView scrollView;

    public final ProgressBar progressBar;

    public ScrollFragmentBinding(NestedScrollView scrollView, FrameLayout container,
            FragmentContainerView fragmentContainer, ProgressBar progressBar) {
        this.scrollView = scrollView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
