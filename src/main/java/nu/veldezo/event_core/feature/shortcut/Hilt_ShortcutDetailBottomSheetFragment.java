/*
 * Adds Hilt fragment injection on top of EventBaseBottomSheetFragment and injects the
 * ShortcutDetailBottomSheetFragment subclass through ShortcutDetailInjector on attach. A component
 * ContextWrapper is built once from the host context. A FragmentComponentManager, created lazily
 * under a lock, supplies the component. getContext, layout inflation and the view model factory
 * all go through Hilt-aware objects. Unlike the plain fragment bases, only a layout-id constructor
 * exists here.
 */
package nu.veldezo.event_core.feature.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import shortcuts.ShortcutDetailInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShortcutDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile, so a manager written inside the lock is seen complete by threads that skip the
     * lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a second attach leaves already injected fields alone.
     */
    public boolean injected = false;

    public Hilt_ShortcutDetailBottomSheetFragment(int contentLayoutId){
       super(contentLayoutId);
   }

    /**
     * Must follow super.onAttach because it wraps super.getContext(). Later calls keep the first
     * wrapper and flag.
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
        // Throws IllegalStateException if this instance was attached before to another activity.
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
        // Takes the parent's inflater and rebuilds it on a component-aware wrapper.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The inner re-check stops a second manager from being built when two threads pass the
        // first check together.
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
        // Before any attach this is null, because the guard flag starts false.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Fails with ClassCastException unless the concrete class is
            // ShortcutDetailBottomSheetFragment.
            injected = true;
            ((ShortcutDetailInjector)generatedComponent()).inject((ShortcutDetailBottomSheetFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
}
