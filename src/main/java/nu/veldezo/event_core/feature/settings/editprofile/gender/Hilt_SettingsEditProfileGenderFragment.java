/*
 * Abstract fragment base that connects its subclass to Hilt injection. When the fragment attaches,
 * it wraps the host context once. inject() then asks the lazily built component for its binding
 * method and passes the subclass instance in, at most once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all go through that same wrapper or through Hilt helpers, so
 * the subclass sees a fragment-scoped context and ViewModel factory.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import listeners.GenderFragmentBinder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileGenderFragment extends Fragment implements GeneratedComponentManager {
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;
    /**
     * Built lazily under componentLock and declared volatile, so a thread that reads it as
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the binding call, so every later inject() call returns at once.
     */
    public boolean injected = false;
    public Hilt_SettingsEditProfileGenderFragment() { }
    public Hilt_SettingsEditProfileGenderFragment(int contentLayoutId) { super(contentLayoutId); }
    /**
     * Uses double-checked locking. The unlocked null test skips the lock once the manager exists,
     * and the second test inside the lock stops two racing threads from each creating a manager.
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
     * If a wrapper already exists, it must resolve to the activity now passed in. A retained
     * fragment re-attached to a new activity therefore fails the state check with the message
     * below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
    /**
     * Both attach overrides may run in one attach. The null test in initializeContext and the
     * injected flag turn the repeats into no-ops.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
    /**
     * Does nothing once a wrapper exists, so the first attach fixes both the wrapper and
     * hasHiltContext.
     */
    public final void initializeContext() {
        if (this.contextWrapper == null) {
            Context base = super.getContext();
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(base, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public void inject() {
        if (!injected) {
            injected = true;
            GenderFragmentBinder injector = ((GenderFragmentBinder) generatedComponent());
            SettingsEditProfileGenderFragment ui = ((SettingsEditProfileGenderFragment) this);
            injector.bindGenderFragment(ui);
        }
    }
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rewraps the inflater so that views inflated for this fragment get a context tied to it.
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inner, this));
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
