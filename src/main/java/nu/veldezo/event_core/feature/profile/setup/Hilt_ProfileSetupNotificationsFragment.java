/*
 * Builds Hilt component access for a fragment and runs one call on it at attach time. Each
 * onAttach first wraps the host context and then calls inject. inject casts the component to
 * ProfileSetupNotificationsCallback and passes this fragment, as a
 * ProfileSetupNotificationsFragment, to onNotificationsSetupRequested. A single component manager
 * is created on first demand and reused. Requests for the context, layout inflater and ViewModel
 * factory are answered through Hilt's fragment helpers around this instance.
 */
package nu.veldezo.event_core.feature.profile.setup;

import app.profilesetup.ProfileSetupNotificationsCallback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileSetupNotificationsFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Holds the host context wrapped with this fragment, built on the first initContextWrapper call
    * and never replaced.
    */
   public ContextWrapper contextWrapper;
   public boolean injectionDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the component call, so a re-entrant inject during that call returns without
    * calling again.
    */
   public boolean injected = false;

   public Hilt_ProfileSetupNotificationsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupNotificationsCallback)generatedComponent()).onNotificationsSetupRequested((ProfileSetupNotificationsFragment) this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if(wrapper != null) {
         if(FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      // Fails with this message if an existing wrapper belongs to another activity; with no
      // wrapper yet the check passes.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Checked twice, outside and inside componentLock, so the lock is taken only until the
      // manager exists and at most one manager is built.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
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
      Context context;
      // No host context yet: return null unless injection is disabled.
      if(super.getContext() == null && !this.injectionDisabled) {
         context = null;
      } else {
         // Reached when the host context exists or the flag is set; builds the wrapper on demand
         // if no attach has done so.
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // The flag keeps the value read here, since this line runs only when the wrapper is first
         // created.
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
