/*
 * Injects a SettingsPinCodeFragment through SettingsPinCodeInjector the first time it attaches.
 * Attaching wraps the host context in a Hilt ContextWrapper, then builds the fragment component on
 * demand through a lock-guarded FragmentComponentManager. The same wrapper backs getContext, and a
 * freshly wrapped inflater backs layout inflation, so views and lookups reach this fragment's
 * component. View models come from Hilt's fragment factory, which falls back to the default
 * factory.
 */
package nu.veldezo.event_core.feature.settings.pincode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import settingspincode.SettingsPinCodeInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsPinCodeFragment extends Fragment implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flips to true before inject runs, so repeated attaches never inject twice.
     */
    public boolean injected = false;

    public Hilt_SettingsPinCodeFragment(){
    super();
   }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, together with the first wrapper. getContext uses it to decide what
            // to return after detach.
            isContextGuarded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity.
        // Otherwise it throws.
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
        // The outer null check avoids taking the lock on every call. The inner check stops two
        // racing threads from each creating a manager.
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
        // With no host and no guard flag, this answers null just as a plain fragment would.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Casting this to SettingsPinCodeFragment throws ClassCastException unless the
            // concrete class is that subclass.
            injected = true;
            ((SettingsPinCodeInjector)generatedComponent()).inject((SettingsPinCodeFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
    public Hilt_SettingsPinCodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
