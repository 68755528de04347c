/*
 * Puts the email validation fragment under a Hilt fragment component. Attaching first lets the
 * host attach, then builds a context wrapper from the host context, then runs inject, which casts
 * the component to EmailValidationCallback and passes the concrete EmailValidationFragment to
 * onEmailVerified exactly once. The cached wrapper is also what getContext returns.
 * onGetLayoutInflater wraps the inherited inflater the same way, so inflated views see this
 * fragment.
 */
package nu.veldezo.event_core.feature.email_validation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import emailvalidation.EmailValidationCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EmailValidationFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFixEnabled;
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only while componentManager is first created.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EmailValidationFragment() {}
    public Hilt_EmailValidationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Reads the flag from the host context at the same moment the wrapper is made; neither
            // is refreshed later.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Null is returned only if the host context is null and the flag is false, which covers a
        // fragment that has never attached.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get a context built around both the inherited inflater
        // and this fragment.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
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

    public void inject() {
        if (!injected) {
            // Setting the flag first means even a failed delivery is not retried on a later
            // attach.
            injected = true;
            ((EmailValidationCallback) generatedComponent()).onEmailVerified((nu.veldezo.event_core.feature.email_validation.EmailValidationFragment) this);
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
