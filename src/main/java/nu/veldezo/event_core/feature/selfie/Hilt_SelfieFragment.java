/*
 * Wires a fragment into Dagger Hilt. The component manager is created on first demand with
 * double-checked locking, and the host context is wrapped once and served by getContext. Inflaters
 * and the view-model factory are routed through Hilt, and attaching ends in inject, which hands
 * the concrete SelfieFragment to SelfieInjector.injectSelfieFragment.
 */
package nu.veldezo.event_core.feature.selfie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.selfie.SelfieInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelfieFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean isHiltContext;
   /**
    * Shared between threads through generatedComponent; volatile makes the published manager
    * visible without taking the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards inject so the component is asked to inject this instance once at most.
    */
   public boolean injected = false;

   public Hilt_SelfieFragment() {
   }

   public Hilt_SelfieFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // Every caller delegates to the same manager instance.
      return componentManager.generatedComponent();
   }

   // Wraps the base context once so that views and injection see the Hilt context.
   public final void ensureHiltComponentCreated() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // A fragment with no host context and the flag false yields null instead of the wrapper.
      if (super.getContext() == null && !isHiltContext) {
         return null;
      }
      this.ensureHiltComponentCreated();
      return componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Deprecated
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      ContextWrapper componentContext = this.componentContext;
      // Example: componentContext is null on the first attach, giving true; a second attach to a
      // different activity than the one behind the wrapper gives false and checkState throws.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after the check, so no wrapper is built or reused for a rejected activity.
      this.ensureHiltComponentCreated();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureHiltComponentCreated();
      this.inject();
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         SelfieInjector generatedInjector = (SelfieInjector) this.generatedComponent();
         // ClassCastException here unless this object is a SelfieFragment.
         SelfieFragment fragment = (SelfieFragment) this;
         generatedInjector.injectSelfieFragment(fragment);
      }

   }
}
