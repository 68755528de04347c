package nu.veldezo.event_core.feature.profile.setup;

import profilesetup.ProfileSetupRoleFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import v4.Preconditions;

import w8.GeneratedComponentManager;

import u8.HiltViewModelFactories;

import s8.ContextChecks;

/**
 * Abstract base. The subclass must be ProfileSetupRoleFragment, since inject() casts this to that
 * type.
 */
public abstract class Hilt_ProfileSetupRoleFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean injectionDisabled;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_ProfileSetupRoleFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Both attach paths call this. Raising the flag before injecting means members are injected a
    * single time.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileSetupRoleFragment_GeneratedInjector)generatedComponent()).injectProfileSetupRoleFragment((ProfileSetupRoleFragment) this);
      }

   }

   @Override
   public void L(Activity activity) {
      this.R = true;
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // With no wrapper yet the check passes. Afterwards, only the same activity instance may
      // attach again.
      if(wrapper != null) {
         if(FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public void M(Context context) {
      super.M(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater S(Bundle bundle) {
      LayoutInflater inflater = super.S(bundle);
      // Inflated views get a wrapper tied to this fragment instead of the raw context.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field publishes the manager safely, and the lock
      // limits creation to one.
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
   public ViewModelProvider.Factory l() {
      // Passing the base factory gives the Hilt factory something to fall back to.
      return HiltViewModelFactories.createViewModelFactory(this, super.l());
   }

   @Override
   public Context p() {
      Context context;
      // No host context yet: return null unless injection is disabled.
      if(super.p() == null && !this.injectionDisabled) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      // Created once. injectionDisabled is taken at the same time and keeps that value.
      if(this.contextWrapper == null) {
         Context context = super.p();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.injectionDisabled = ContextChecks.isInjectionDisabled(super.p());
      }
   }
}
