/*
 * Abstract fragment base that sets up Hilt for its subclass. Attaching wraps the host context once
 * and then triggers a single injection through the lazily created component. Context lookups,
 * layout inflation and the default ViewModel factory are all rerouted through that wrapper or
 * through Hilt helpers. The required order is attach, then context setup, then injection, and the
 * injected flag and null checks keep each step to one run.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.editprofile.PasswordFragmentCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfilePasswordFragment extends Fragment implements GeneratedComponentManager {
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;
    /**
     * Volatile and written only under componentLock, which gives each fragment instance exactly
     * one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_SettingsEditProfilePasswordFragment() { }
    public Hilt_SettingsEditProfilePasswordFragment(int contentLayoutId) { super(contentLayoutId); }
    /**
     * For example, two threads calling this at once both pass the first null test, but only the
     * one that enters the lock first creates the manager. The other sees it set on the second
     * test.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    /**
     * The state check only applies on a re-attach. On the first attach contextWrapper is null and
     * the check passes at once.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
    /**
     * Idempotent: once contextWrapper is set, the base context is never rewrapped, even if the
     * host context later changes.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(base, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * The injected flag is set before onPasswordFragmentReady runs, so a nested or repeated call
     * does not bind twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            PasswordFragmentCallback injector = ((PasswordFragmentCallback) generatedComponent());
            SettingsEditProfilePasswordFragment ui = ((SettingsEditProfilePasswordFragment) this);
            injector.onPasswordFragmentReady(ui);
        }
    }
    /**
     * The wrapper comes back whenever a base context exists or hasHiltContext is true. Only when
     * both are absent is null returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    /**
     * Views inflated with the returned inflater resolve their context to one bound to this
     * fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inner, this));
    }
    /**
     * Passes the superclass factory in so Hilt's fragment factory can build on it.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
