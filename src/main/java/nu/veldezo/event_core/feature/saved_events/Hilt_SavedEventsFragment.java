/*
 * Supplies a fragment with Dagger Hilt injection plumbing. getContext and onGetLayoutInflater hand
 * out contexts wrapped by FragmentComponentManager, and the default view-model factory is routed
 * through Hilt. Each onAttach first wraps the host context and then calls inject, which casts the
 * lazily made component to SavedEventsCallback and passes the concrete SavedEventsFragment to
 * bindFragment.
 */
package nu.veldezo.event_core.feature.saved_events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.savedevents.SavedEventsCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SavedEventsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Null until the first ensureHiltComponentCreated call, then kept for the life of this
    * instance; getContext returns it.
    */
   public ContextWrapper componentContext;
   public boolean isHiltContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_SavedEventsFragment() {
   }

   public Hilt_SavedEventsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               // Created under the lock only if still null, so concurrent first calls share one
               // manager.
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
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
      if (super.getContext() == null && !isHiltContext) {
         return null;
      }
      this.ensureHiltComponentCreated();
      return componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a fresh wrapper around the inflater on each call instead of reusing
      // componentContext.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework's default factory is passed as the fallback the Hilt factory delegates to.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Deprecated
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      ContextWrapper componentContext = this.componentContext;
      // Passes when no wrapper exists yet or when its activity is the one now attaching; a
      // retained fragment moved to a new activity fails here.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
         // Marked before calling the component, so a nested or repeated attach never injects
         // twice.
         this.injected = true;
         SavedEventsCallback generatedInjector = (SavedEventsCallback) this.generatedComponent();
         // The cast requires the runtime class to be SavedEventsFragment or one of its subclasses.
         SavedEventsFragment fragment = (SavedEventsFragment) this;
         generatedInjector.bindFragment(fragment);
      }

   }
}
