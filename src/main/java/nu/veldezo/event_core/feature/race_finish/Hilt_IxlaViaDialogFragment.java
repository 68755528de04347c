/*
 * Supplies component, context and view-model wiring for IxlaViaDialogFragment on top of
 * EventBaseDialogFragment. Both onAttach overloads call ensureComponentContext and then
 * injectIfNeeded. The second of these casts generatedComponent() to IxlaViaInjector and calls
 * inject with the fragment. The injected flag keeps that to one call, even though one attach may
 * pass through both overloads. The component manager, the context wrapper and the activity-context
 * flag are each set the first time they are needed and never reset, so they live as long as the
 * instance.
 */
package nu.veldezo.event_core.feature.race_finish;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ixlavia.IxlaViaInjector;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Wires IxlaViaDialogFragment into its dependency component. Any other subclass fails the cast
 * in injectIfNeeded.
 */
public abstract class Hilt_IxlaViaDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager {
    /**
     * Stays null until the first attach or getContext after attach. It is then fixed to the first
     * host context, because ensureComponentContext never replaces it.
     */
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised just before inject is called. Neither a second onAttach nor a nested call can repeat
     * the injection.
     */
    public boolean injected = false;

    public Hilt_IxlaViaDialogFragment(int i) {
        super(i);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((IxlaViaInjector) generatedComponent()).inject((IxlaViaDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // For example, if the first attach wrapped activity A and a later onAttach passes activity
        // B, findActivity yields A, the comparison fails and checkState throws.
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
        // The wrapper made from the inflater is what lets views created by this dialog reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test keeps later calls lock-free, and the locked
        // test ensures only one FragmentComponentManager is ever made.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A null host context means the dialog is not attached. Only when isActivityContext was
        // set true does the method still return the stored wrapper.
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
