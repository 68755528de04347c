/*
 * Abstract Hilt base for a fragment subclass. It lazily creates one component manager, wraps the
 * attaching context in a fragment-bound ContextWrapper, and hands the subclass to the component
 * exactly once. Later calls to getContext, the layout inflater and the default ViewModel factory
 * are all served through Hilt helpers.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import editprofile2.EditProfileNameCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileNameFragment extends Fragment implements GeneratedComponentManager {
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;
    /**
     * Stays null until generatedComponent() is first called. After that it is never replaced.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject(); once true, no further binding happens.
     */
    public boolean injected = false;
    public Hilt_SettingsEditProfileNameFragment() { }
    public Hilt_SettingsEditProfileNameFragment(int contentLayoutId) { super(contentLayoutId); }
    /**
     * The first caller creates the FragmentComponentManager inside the lock. Callers after that
     * only read the volatile field and return its component.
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
     * A wrapper from an earlier attach must belong to this same activity. Otherwise the check
     * fails instead of reusing a context from a previous host.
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
     * Context variant of attach. Repeats of initializeContext and inject are harmless because both
     * are guarded.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
    /**
     * The wrapper is created from the base context on the first call only. hasHiltContext stores
     * the flag check for that same base context.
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
     * Casting this to SettingsEditProfileNameFragment throws ClassCastException if the concrete
     * class differs. The component is cast to EditProfileNameCallback before bindFragment receives
     * the fragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            EditProfileNameCallback injector = ((EditProfileNameCallback) generatedComponent());
            SettingsEditProfileNameFragment ui = ((SettingsEditProfileNameFragment) this);
            injector.bindFragment(ui);
        }
    }
    @Override
    public Context getContext() {
        // While unattached with the flag false, this yields null like a plain fragment would. With
        // the flag true, the wrapper is still returned after the base context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inner, this));
    }
    /**
     * Hands Hilt the superclass factory, which Hilt uses to build the fragment's default ViewModel
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
