/*
 * Lets a fragment obtain a lazily built Hilt component and run a one-time call on it when
 * attached. Attaching wraps the host context, rejects a re-attach from another activity, and then
 * calls inject. inject casts the component to ProfileSetupGpsListener and passes this fragment, as
 * a ProfileSetupGpsFragment, to onGpsFragmentShown. Once the wrapper exists, getContext returns
 * it, and the layout inflater and ViewModel factory are routed through Hilt's fragment helpers.
 */
package nu.veldezo.event_core.feature.profile.setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.profilesetup.ProfileSetupGpsListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileSetupGpsFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Flag from FragmentGetContextFix, fixed when the wrapper is built; when true, getContext still
    * returns the wrapper although the host context is null.
    */
   public boolean injectionDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_ProfileSetupGpsFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Both onAttach overloads call this; the injected flag limits the component call to one run per
    * instance.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupGpsListener)generatedComponent()).onGpsFragmentShown((ProfileSetupGpsFragment) this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper means no earlier attach, so the check passes; otherwise the wrapper's activity
      // must be the same object as the new one.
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
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Wraps the inflater's context around this fragment, so views inflated later carry a context
      // tied to this fragment.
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
      // The superclass factory is handed to Hilt's fragment factory as its delegate rather than
      // being returned directly.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public Context getContext() {
      Context context;
      // No host context yet: return null unless injection is disabled.
      if(super.getContext() == null && !this.injectionDisabled) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         // Wraps whatever super.getContext() returns at this first call; later calls leave this
         // wrapper unchanged.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
