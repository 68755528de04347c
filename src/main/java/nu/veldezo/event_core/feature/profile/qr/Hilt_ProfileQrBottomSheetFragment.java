/*
 * Attaches a bottom-sheet fragment to a Hilt FragmentComponentManager. On attach it wraps the host
 * context once, checks that any re-attach comes from the same activity, then runs inject, which
 * hands this fragment to the component's injectProfileQr. The component manager is created lazily
 * and shared by inject and any other caller of generatedComponent. getContext and
 * onGetLayoutInflater give out contexts wrapped around this fragment. ViewModels are created
 * through Hilt's fragment factory, with the superclass factory as its delegate.
 */
package nu.veldezo.event_core.feature.profile.qr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import app.profile.qr.ProfileQrInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileQrBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   public boolean injectionDisabled;
   /**
    * Volatile so that a manager published inside componentLock is seen fully built by threads that
    * read it without taking the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject, so this flag keeps the component call to a single run
    * per instance.
    */
   public boolean injected = false;

   public Hilt_ProfileQrBottomSheetFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileQrInjector)generatedComponent()).injectProfileQr((ProfileQrBottomSheetFragment) this);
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

      // Throws with this message when a wrapper already exists for a different activity; a first
      // attach, with no wrapper yet, always passes.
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
      // Views inflated through the returned inflater get a context wrapped around this fragment
      // rather than the inflater's plain context.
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
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void initContextWrapper() {
      // Only the first call sets both fields, so later calls keep the wrapper and the flag value
      // read at that time.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
