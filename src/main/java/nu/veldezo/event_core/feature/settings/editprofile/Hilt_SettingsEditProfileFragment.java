/*
 * Connects SettingsEditProfileFragment to Hilt injection. An attach first makes sure a context
 * wrapper exists, then injects members once through a fragment component built lazily under a
 * lock. The wrapped context is what getContext and onGetLayoutInflater return, and the view model
 * factory goes through Hilt's fragment factory. Injection casts this to
 * SettingsEditProfileFragment, so only that subclass works.
 */
package nu.veldezo.event_core.feature.settings.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import editprofile.EditProfileFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsEditProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    /**
     * Keeps injection to one run even though both onAttach overloads call injectMembers.
     */
    public boolean injected = false;

    public Hilt_SettingsEditProfileFragment() {
    }

    public Hilt_SettingsEditProfileFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper survives from the first attach. Reattaching to another activity makes
        // sameActivity false and the check below throws; with no wrapper yet, the check always
        // passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so the base context the wrapper needs is already set.
        ensureContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is rewrapped, so inflated views see a context linked to this
        // fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecking under the lock means only one FragmentComponentManager is ever
                // stored.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context, the flag decides: when it is false, null is returned, and when it
        // is true, the earlier wrapper is.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, when the wrapper is first created, and later attaches do not
            // refresh it.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once
    public void injectMembers() {
        if (!this.injected) {
            // Marked before injecting, so an exception during injection leaves the fragment
            // uninjected for good.
            this.injected = true;
            ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment((SettingsEditProfileFragment) this);
        }
    }
}
