/*
 * Connects a fragment to a lazily created Hilt FragmentComponentManager and performs one component
 * call when attached. Attaching wraps the host context once, rejects a later attach from another
 * activity, then runs inject. inject casts the component to ProfileSetupRoleCallback and calls
 * onRoleSetupRequested with this fragment as a ProfileSetupRoleFragment. getContext and
 * onGetLayoutInflater return the fragment-bound wrapper, and ViewModels come from Hilt's fragment
 * factory.
 */
package nu.veldezo.event_core.feature.profile.setup;

import app.profilesetup.ProfileSetupRoleCallback;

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

public abstract class Hilt_ProfileSetupRoleFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Made once by initContextWrapper from super.getContext(); getContext and the activity check in
    * onAttach both read it.
    */
   public ContextWrapper contextWrapper;
   /**
    * FragmentGetContextFix setting read alongside the wrapper; while it is set, getContext returns
    * the wrapper even if the host context is null.
    */
   public boolean injectionDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Makes inject run its component call once, even though both onAttach overloads reach it.
    */
   public boolean injected = false;

   public Hilt_ProfileSetupRoleFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Order matters: the flag is set before the call, so a nested inject during the call does
    * nothing.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupRoleCallback)generatedComponent()).onRoleSetupRequested((ProfileSetupRoleFragment) this);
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
      // Returns an inflater over a context wrapped around this fragment, so inflated views do not
      // get the plain inflater context.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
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
         // The wrapper is built here on demand if no attach has built it yet.
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
