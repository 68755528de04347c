/*
 * Adds Hilt component access to a fragment and makes one setup call when it is first attached.
 * initContextWrapper wraps the host context once. inject then casts the lazily built component to
 * ProfileSetupImageCallback and calls onImageSetupRequested with this fragment, and the injected
 * flag blocks repeats. getContext and onGetLayoutInflater return contexts wrapped around this
 * fragment, and the ViewModel factory is Hilt's fragment factory with the superclass one as
 * delegate.
 */
package nu.veldezo.event_core.feature.profile.setup;

import app.profilesetup.ProfileSetupImageCallback;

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

public abstract class Hilt_ProfileSetupImageFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean injectionDisabled;
   /**
    * Created once under componentLock by generatedComponent and then shared by every later caller,
    * including inject.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_ProfileSetupImageFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Casting this to ProfileSetupImageFragment throws ClassCastException for any other subclass,
    * so this class works only as that fragment's base.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupImageCallback)generatedComponent()).onImageSetupRequested((ProfileSetupImageFragment) this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if(wrapper != null) {
         // Identity comparison: the activity found behind the existing wrapper must be the very
         // object now being attached.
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
      // The wrapped inflater makes inflated views see a context bound to this fragment instead of
      // the inflater's own context.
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
      // The superclass factory is handed to Hilt's fragment factory as its delegate.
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
      // This guard keeps the first wrapper and flag, so a second attach cannot replace them.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
