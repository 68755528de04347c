/*
 * Gives a fragment a Hilt component and runs one component call on first attach. Each onAttach
 * wraps the host context if that is not done yet, then calls inject. inject casts the component to
 * ProfileSetupStartNumberCallback and passes this fragment, as a ProfileSetupStartNumberFragment,
 * to onStartNumberSetupRequested. The component manager is built lazily and shared, and requests
 * for the context, inflater and ViewModel factory go through Hilt's fragment helpers.
 */
package nu.veldezo.event_core.feature.profile.setup;

import app.profilesetup.ProfileSetupStartNumberCallback;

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

public abstract class Hilt_ProfileSetupStartNumberFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean injectionDisabled;
   /**
    * Volatile for the double-checked creation in generatedComponent: a thread that skips the lock
    * still sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_ProfileSetupStartNumberFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * The cast to ProfileSetupStartNumberFragment throws ClassCastException if this is any other
    * subclass.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupStartNumberCallback)generatedComponent()).onStartNumberSetupRequested((ProfileSetupStartNumberFragment) this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // With no wrapper there was no earlier attach, so any activity is accepted.
      if(wrapper != null) {
         if(FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      // Throws with this message when the activity behind the existing wrapper is not the one now
      // attaching.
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
      // Skips the lock once a manager exists; the inner test keeps concurrent first callers from
      // building two.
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
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   /**
    * Only the first call builds the wrapper and reads the flag; both then stay fixed for this
    * instance.
    */
   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
