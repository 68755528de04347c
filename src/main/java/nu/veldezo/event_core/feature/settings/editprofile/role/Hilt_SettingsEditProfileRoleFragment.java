/*
 * Abstract fragment base that runs Hilt setup for its subclass. On attach it builds a
 * fragment-bound context wrapper once and injects the subclass once, through a component manager
 * that is created lazily. getContext, onGetLayoutInflater and the default ViewModel factory then
 * depend on that wrapper or on Hilt helpers, so these calls should follow attach.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.editprofile.role.RoleInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileRoleFragment extends Fragment implements GeneratedComponentManager {
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;
    /**
     * Shared state guarded by componentLock; the volatile read keeps the fast path free of
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not reset by any shown method, so each instance is injected at most once.
     */
    public boolean injected = false;
    public Hilt_SettingsEditProfileRoleFragment() { }
    public Hilt_SettingsEditProfileRoleFragment(int contentLayoutId) { super(contentLayoutId); }
    /**
     * Creates the manager at most once per fragment and delegates to it for the actual component.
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
     * Compares the activity behind an existing wrapper with the new one, so a second attach to
     * another activity makes the check fail.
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
     * The first call fixes contextWrapper and hasHiltContext. Later calls leave both untouched.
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
     * Casts the component to RoleInjector and this to SettingsEditProfileRoleFragment. If the
     * concrete class differs, the second cast throws ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            RoleInjector injector = ((RoleInjector) generatedComponent());
            SettingsEditProfileRoleFragment ui = ((SettingsEditProfileRoleFragment) this);
            injector.injectRoleEditor(ui);
        }
    }
    /**
     * Null is returned only when no base context exists and hasHiltContext is false. In every
     * other case the wrapper is created if needed and returned.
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
     * Wraps the inflater from the superclass in a fragment-bound context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inner, this));
    }
    /**
     * Hands the default factory from the superclass to Hilt's getFragmentFactory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
