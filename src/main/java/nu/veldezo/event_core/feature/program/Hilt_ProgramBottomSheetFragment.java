/*
 * Gives ProgramBottomSheetFragment its Hilt component and context handling. Attaching runs
 * ensureComponentContext and then injectIfNeeded. That call casts generatedComponent() to
 * ProgramSelectionCallback and calls onProgramSelected with this fragment. The injected flag
 * limits that to one call per instance. The component manager and the context wrapper are each
 * created on first need and then reused, so getContext, the layout inflater and the ViewModel
 * factory all rest on the same state.
 */
package nu.veldezo.event_core.feature.program;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.program.ui.ProgramSelectionCallback;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProgramBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager. Once the field is set, generatedComponent
     * reads the volatile value without taking the lock.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProgramBottomSheetFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is raised before the callback runs, so a nested attach during the callback
            // does not inject a second time.
            this.injected = true;
            ((ProgramSelectionCallback) generatedComponent()).onProgramSelected((ProgramBottomSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A non-null wrapper whose activity differs from the new one means the instance outlived
        // its first activity, so attaching fails here instead of keeping a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Covers attaches that do not route through onAttach(Activity). When both overloads run,
        // the null check in ensureComponentContext and the injected flag make the second pass a
        // no-op.
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so view models that Hilt does not
        // handle are still created the usual way.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before attach. After detach it also returns null unless isActivityContext
        // was set true; in every other case it returns the wrapper, never the raw host context.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
