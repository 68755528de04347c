/*
 * Abstract fragment base that prepares Hilt injection for its subclass. It creates one component
 * manager on demand and wraps the host context once on attach. It then passes the concrete
 * fragment into the component a single time. Context access, layout inflation and the default
 * ViewModel factory are all served through that wrapper or through Hilt helpers, so each is wired
 * to this fragment.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.startnumber.StartNumberCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SettingsEditProfileStartNumberFragment extends Fragment implements GeneratedComponentManager {
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;
    /**
     * Double-checked under componentLock; volatile publication makes the unlocked read reliable
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public Hilt_SettingsEditProfileStartNumberFragment() { }
    public Hilt_SettingsEditProfileStartNumberFragment(int contentLayoutId) { super(contentLayoutId); }
    /**
     * For example, after the first call has created the manager, every later call skips the
     * synchronized block and only reads the field.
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
     * On re-attach, the existing wrapper must still resolve to this activity. A mismatch fails the
     * state check rather than keeping a stale context.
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
     * Repeated runs through either attach override do nothing extra, because initializeContext
     * checks for null and inject checks its flag.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
    /**
     * hasHiltContext is read once, from the base context present on the first call.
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
     * The injected flag is set first, so onStartNumberSet receives the fragment only once per
     * instance. Both casts fail with ClassCastException on a mismatched component or subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            StartNumberCallback injector = ((StartNumberCallback) generatedComponent());
            SettingsEditProfileStartNumberFragment ui = ((SettingsEditProfileStartNumberFragment) this);
            injector.onStartNumberSet(ui);
        }
    }
    /**
     * Behaves like a plain fragment when detached with the flag false. Otherwise it returns the
     * same wrapper each time.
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
     * Views inflated through this inflater get a context bound to this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inner, this));
    }
    /**
     * Gives Hilt the factory from the superclass to build the fragment's default ViewModel
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
