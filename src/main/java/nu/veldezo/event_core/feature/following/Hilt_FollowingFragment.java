/*
 * Connects FollowingFragment to Hilt through a lazily built FragmentComponentManager, a wrapped
 * context and inflater, and a Hilt-aware view-model factory. On each attach, initContext creates
 * the context wrapper once, and then injectIfNeeded casts the component to FollowingComponent and
 * calls injectFollowingFragment with this fragment. The hiltContext and injected fields outlive a
 * detach, so reattaching to the same activity injects nothing twice.
 */
package nu.veldezo.event_core.feature.following;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import following.FollowingComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FollowingFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, so a thread reading a non-null manager without the lock also sees its full
     * construction.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    // When true, getContext() keeps returning the wrapper even without a base context
    public boolean contextFixDisabled;
    public boolean injected;

    public Hilt_FollowingFragment() {
        super();
        injected = false;
    }

    public Hilt_FollowingFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    public ContextWrapper hiltContext;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null. After a detach with contextFixDisabled set,
        // it returns the previous wrapper, since hiltContext is never cleared.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    public final void initContext() {
        // getContext first reaches here only with a base context present, because
        // contextFixDisabled starts false and is assigned only here.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only once
    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a throwing call is not retried; the cast requires this
            // object to be a FollowingFragment.
            injected = true;
            ((FollowingComponent) generatedComponent()).injectFollowingFragment((FollowingFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the inflater's context ties views inflated by this fragment to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // For an activity host, androidx runs onAttach(Activity) from this call, so the next two
        // calls do nothing then.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = hiltContext;
        // Passes on a first attach; afterwards, a wrapper tied to a different activity raises
        // IllegalStateException.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }
}
