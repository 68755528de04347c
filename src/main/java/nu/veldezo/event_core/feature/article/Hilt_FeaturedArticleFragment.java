/*
 * Connects FeaturedArticleFragment, a plain Fragment, to its dependency-injection component. Each
 * onAttach overload calls initializeComponentContext, which wraps the host context and reads the
 * FragmentGetContextFix flag the first time only. It then calls injectIfNeeded, which casts the
 * component to FeaturedArticleFragment_GeneratedInjector and injects this fragment once.
 * generatedComponent builds its FragmentComponentManager lazily under componentLock. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return objects set up around this
 * fragment.
 */
package nu.veldezo.event_core.feature.article;

// Hilt_ base as Hilt generates it, written by hand in the shape of Hilt_ShortcutListFragment.

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.article.bind.FeaturedArticleFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for FeaturedArticleFragment. It creates its component on first use and injects the fragment
 * once, on first attach.
 */
public abstract class Hilt_FeaturedArticleFragment extends Fragment implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The framework needs this no-argument constructor to re-create the fragment. The other
     * constructor passes a content layout id to Fragment.
     */
    public Hilt_FeaturedArticleFragment(){
    super();
   }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds whether FragmentGetContextFix is disabled. When true, getContext returns the
            // stored wrapper even while the fragment has no base context.
            isContextGuarded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the wrapper kept from the first attach with the new
        // activity and throws IllegalStateException when they differ. A first attach, or a repeat
        // attach to the same activity, passes.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory builds injected view models itself and hands any other view model
        // class to the default factory passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        // The flag is raised before injecting, so an onAttach(Context) that forwards to
        // onAttach(Activity) still injects only once per instance.
        if (!injected) {
            injected = true;
            ((FeaturedArticleFragment_GeneratedInjector) generatedComponent()).injectFeaturedArticleFragment((FeaturedArticleFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
    public Hilt_FeaturedArticleFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
