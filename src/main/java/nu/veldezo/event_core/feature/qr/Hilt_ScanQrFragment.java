/*
 * Attaches ScanQrFragment to a Hilt fragment component and extends androidx Fragment directly. On
 * attach, the host context is wrapped once. After that, the fragment is handed a single time to
 * ScanQrListener.onQrScanned on the object returned by generatedComponent(). The component manager
 * is built lazily with double-checked locking. The wrapper it relies on is reused by getContext
 * and by the inflater from onGetLayoutInflater. The cast to ScanQrFragment in injectIfNeeded ties
 * this class to that one subclass.
 */
package nu.veldezo.event_core.feature.qr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.scanqr.ScanQrListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScanQrFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ScanQrListener) generatedComponent()).onQrScanned((ScanQrFragment) this);
        }
    }

    /**
     * Lets a subclass keep a public no-argument constructor, which the fragment framework needs to
     * recreate the fragment after a configuration change.
     */
    public Hilt_ScanQrFragment() {
    }

    public Hilt_ScanQrFragment(int i) {
        // Passes i to Fragment(int), which treats it as the content layout id that the default
        // onCreateView inflates.
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows a repeat attach only to the same activity. A new activity with an existing
        // wrapper trips IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper before injection, so any getContext call made while the listener runs
        // already returns it.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null test inside the lock stops two threads that both passed the
                    // first test from creating two managers.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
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
            // Evaluated against the same host context that was just wrapped. When the result is
            // true, getContext stops returning null after detach.
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
