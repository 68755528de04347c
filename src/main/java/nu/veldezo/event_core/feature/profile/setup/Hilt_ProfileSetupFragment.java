/*
 * Gives a plain fragment a Hilt FragmentComponentManager and runs one setup call against it on
 * attach. Each onAttach wraps the host context on first use and then calls inject, which casts the
 * component to ProfileSetupStepListener and calls onStepAttached with this fragment. Once a
 * wrapper exists, the onAttach(Activity) overload also refuses a second activity. The shared
 * component manager, the wrapped contexts from getContext and onGetLayoutInflater, and the
 * ViewModel factory all build on this fragment instance.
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

import app.profilesetup.ProfileSetupStepListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileSetupFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Created once by initContextWrapper; getContext returns it, and onAttach(Activity) compares
    * its activity with the newly attached one.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the FragmentGetContextFix value read when the wrapper was built; getContext checks it
    * only while the host context is null.
    */
   public boolean injectionDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_ProfileSetupFragment() {
   }

   public Hilt_ProfileSetupFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * The cast to ProfileSetupFragment throws ClassCastException if this instance is any other
    * subclass.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupStepListener)generatedComponent()).onStepAttached((ProfileSetupFragment) this);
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
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked null test skips locking once the manager exists; the second test, under the
      // lock, keeps two racing threads from each building one.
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
         // Reached when the host context exists or the flag is set, so the wrapper is built on
         // demand if no attach has built it yet.
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // Read once together with the wrapper, so the value stays fixed for the rest of this
         // instance's life.
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
