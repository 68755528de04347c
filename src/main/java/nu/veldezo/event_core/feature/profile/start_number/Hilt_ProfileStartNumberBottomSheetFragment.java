/*
 * Connects ProfileStartNumberBottomSheetFragment to a Hilt fragment component. Each onAttach first
 * builds a context wrapper and then, once per instance, passes the fragment to
 * StartNumberCallback.onStartNumberChanged on the object returned by generatedComponent(). The
 * fields componentContext, isActivityContext, componentManager and injected are per-instance
 * state. Each is set lazily and then kept. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all read that same state.
 */
package nu.veldezo.event_core.feature.profile.start_number;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import feature.startnumber.StartNumberCallback;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProfileStartNumberBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Built once by ensureComponentContext and then handed out by every later getContext call, so
     * callers see one stable object.
     */
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Needed because one attach can run both onAttach overloads: androidx
     * Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, and this
     * flag keeps the callback to a single call.
     */
    public boolean injected = false;

    public Hilt_ProfileStartNumberBottomSheetFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((StartNumberCallback) generatedComponent()).onStartNumberChanged((ProfileStartNumberBottomSheetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists and leads to a different
        // activity, meaning the same instance is being attached again elsewhere. On the first
        // attach the wrapper is null, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater so that views inflated through it get a context that can reach this
        // fragment's component.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made. When true, getContext keeps returning the
            // wrapper even after the host context is gone.
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
