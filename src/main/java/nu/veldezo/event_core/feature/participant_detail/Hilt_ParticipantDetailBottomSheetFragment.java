/*
 * Supplies Hilt injection to ParticipantDetailBottomSheetFragment on top of
 * EventBaseBottomSheetFragment. An attach creates componentContext from the host context once,
 * records isActivityContext from FragmentGetContextFix, and then calls injectIfNeeded, which
 * injects via ParticipantDetailBottomSheetInjector from the lazily built component. The component
 * also backs the wrapped inflater and the default ViewModel factory, and getContext hands out
 * componentContext rather than the plain host context.
 */
package nu.veldezo.event_core.feature.participant_detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.participant.detail.ParticipantDetailBottomSheetInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Wires ParticipantDetailBottomSheetFragment into its dependency component. Any other subclass fails the
 * cast in injectIfNeeded.
 */
public abstract class Hilt_ParticipantDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Holds whether FragmentGetContextFix reports the fix disabled; when true, getContext returns
     * componentContext even with no base context.
     */
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only while componentManager is still null; once it is set, callers skip the lock.
     */
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so repeat attaches do nothing further.
     */
    public boolean injected = false;

    /**
     * i is passed unchanged to EventBaseBottomSheetFragment.
     */
    public Hilt_ParticipantDetailBottomSheetFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ParticipantDetailBottomSheetInjector) generatedComponent()).inject((ParticipantDetailBottomSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach componentContext is null and the check passes; a later attach must
        // name the activity the kept wrapper came from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater's context wraps the original and this fragment, so inflated views
        // can find the fragment's component.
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
        // Hilt view models come through this wrapper; any others use the superclass's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: before the first attach the flag is false and the base context null, so callers
        // get null.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first attach sets these; detaching and re-attaching keeps the first
            // wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
