/*
 * Lets a single fragment container be passed wherever a ViewBinding is expected.
 */
package app.binding.layouts;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding over a FragmentContainerView root, which getRoot() returns.
 */
public final class FragmentSlotBinding implements ViewBinding {
    public final FragmentContainerView rootView;

    /**
     * Callers must pass the container itself as the first argument, because that is the view kept
     * and exposed.
     */
    public FragmentSlotBinding(FragmentContainerView rootView, FragmentContainerView containerView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
