/*
 * Connects CircuitBreakerDialogFragment, a DialogFragment, to its dependency-injection component.
 * On attach, initializeComponentContext wraps the host context once. injectIfNeeded then casts the
 * lazily created component to CircuitBreakerListener and calls its onCircuitBreakerChanged with
 * this fragment, once per instance. generatedComponent creates the FragmentComponentManager under
 * componentLock. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return
 * objects built around this fragment.
 */
package nu.veldezo.event_core.feature.circuit_breaker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.feature.ui.CircuitBreakerListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for CircuitBreakerDialogFragment. It sets up the component lazily and calls onCircuitBreakerChanged on it a
 * single time when first attached.
 */
public abstract class Hilt_CircuitBreakerDialogFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the manager set inside the lock is seen fully built by other threads in the
     * unlocked check.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The framework uses this no-argument constructor to re-create the dialog. The int constructor
     * passes a content layout id to DialogFragment.
     */
    public Hilt_CircuitBreakerDialogFragment(){
    super();
   }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when FragmentGetContextFix is disabled. getContext then keeps returning the
            // stored wrapper even after the base context is gone.
            isContextGuarded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity than the one behind the kept wrapper throws
        // IllegalStateException. A first attach passes because no wrapper exists yet.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // If super.onAttach(context) forwards to onAttach(Activity), both steps have already run
        // there, and the calls below return without doing anything.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building separate managers.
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
        // Example: once the dialog is detached, super.getContext() is null, so with
        // isContextGuarded false this returns null even though componentContext still holds the
        // old wrapper.
        if (super.getContext() == null && !isContextGuarded) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set ahead of the call, so the injection runs at most once even across both onAttach
            // overloads or an exception.
            injected = true;
            ((CircuitBreakerListener) generatedComponent()).onCircuitBreakerChanged((CircuitBreakerDialogFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean isContextGuarded;
    public Hilt_CircuitBreakerDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
