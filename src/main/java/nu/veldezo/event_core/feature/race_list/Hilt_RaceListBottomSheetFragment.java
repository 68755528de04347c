/*
 * Wires RaceListBottomSheetFragment into a Hilt fragment component through a sequence of attach
 * steps. Attaching wraps the host context once. injectIfNeeded then passes the fragment to
 * RaceListInjector.inject on the object returned by generatedComponent(), guarded by a flag so it
 * runs once. The component manager comes from double-checked locking on componentLock. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory expose the wrapped context and Hilt's
 * factory in place of the plain ones.
 */
package nu.veldezo.event_core.feature.race_list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import racelist.RaceListInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The cast in injectIfNeeded only succeeds when the instance is a RaceListBottomSheetFragment.
 */
public abstract class Hilt_RaceListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for the same attach, and this flag keeps inject to one call
     * per instance.
     */
    public boolean injected = false;

    public Hilt_RaceListBottomSheetFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((RaceListInjector) generatedComponent()).inject((RaceListBottomSheetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity while a wrapper from the first one still
        // exists.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Covers attach paths that do not reach onAttach(Activity). Any repeated work is skipped
        // by the null check and the flag.
        injectIfNeeded();
    }

    @Override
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as a fallback for view models it
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so callers get
        // null rather than an unwrapped context.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call wraps. Later calls keep the original wrapper even if the host
            // context changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
