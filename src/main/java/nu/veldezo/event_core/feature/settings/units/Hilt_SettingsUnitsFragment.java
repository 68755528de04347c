/*
 * Wires a fragment into a Hilt fragment component and delivers it once to
 * UnitsSettingsCallback.onUnitsChanged, which takes the place of an inject call. On attach, a
 * component ContextWrapper is built from the host context. injectIfNeeded then asks
 * generatedComponent for the component, which a FragmentComponentManager creates under
 * componentLock. getContext and onGetLayoutInflater expose wrapped contexts, and
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's.
 */
package nu.veldezo.event_core.feature.settings.units;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.settings2.UnitsSettingsCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsUnitsFragment extends Fragment implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards the single onUnitsChanged delivery. It is set first so a re-entrant or repeated
     * attach does nothing.
     */
    public boolean injected = false;

    public Hilt_SettingsUnitsFragment(){
    super();
   }

    /**
     * Both onAttach overloads and getContext call this. Only the first call assigns the wrapper
     * and the guard flag.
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
        // Ensures a fragment instance is only ever tied to one activity, since the wrapper is
        // never rebuilt.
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
        // Wrapping here means views inflated for this fragment get the component-aware context.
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
        // Returns null only when there is no host and the guard flag is false. That is always the
        // case before the first attach.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The component is cast to UnitsSettingsCallback, so the component must implement it
            // or this throws.
            injected = true;
            ((UnitsSettingsCallback)generatedComponent()).onUnitsChanged((SettingsUnitsFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
    public Hilt_SettingsUnitsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
