/*
 * Wraps a FragmentContainerView as a ViewBinding so code written against that interface can host
 * fragments in it.
 */
package app.binding.layouts;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPanelBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentPanelBinding(FragmentContainerView rootView, FragmentContainerView containerView) {
        this.rootView = rootView;
    }

    /**
     * Returns the first constructor argument.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
