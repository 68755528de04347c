/*
 * Connects a fragment to a Hilt fragment component and injects it once. Each onAttach builds a
 * component-aware ContextWrapper around the host context. It then calls injectIfNeeded, which
 * takes the lazily built component from generatedComponent and passes the SettingsFeaturesFragment
 * subclass to SettingsFeaturesInjector.inject. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and getDefaultViewModelProviderFactory sends view model creation through Hilt.
 */
package nu.veldezo.event_core.feature.settings.feature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import settingsfeatures.SettingsFeaturesInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsFeaturesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in generatedComponent gives other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second onAttach from either overload skips injection.
     */
    public boolean injected = false;

    public Hilt_SettingsFeaturesFragment(){
    super();
   }

    /**
     * Builds the wrapper only on the first call, and later attaches keep it. It reads
     * super.getContext(), so it must run after super.onAttach.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextGuarded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier attach built a wrapper for a different
        // activity, for example when a retained instance reaches a new activity.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the first attach isContextGuarded is still false, so this returns null. After
        // detach it returns the old wrapper only if the flag read at attach was true.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((SettingsFeaturesInjector)generatedComponent()).inject((SettingsFeaturesFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
    public Hilt_SettingsFeaturesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
