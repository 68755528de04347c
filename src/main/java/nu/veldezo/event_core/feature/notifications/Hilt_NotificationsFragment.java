/*
 * Gives NotificationsFragment its dependencies through Hilt when it attaches to a host. Both
 * onAttach variants wrap the host context once and then inject once via NotificationsInjector,
 * using a component that generatedComponent builds lazily under a lock. The same component backs
 * the wrapped layout inflater and the default ViewModel factory.
 */
package nu.veldezo.event_core.feature.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.notifications.NotificationsInjector;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NotificationsFragment extends Fragment implements GeneratedComponentManager {
 public ContextWrapper componentContext;

 public boolean disableGetContextFix;

 public volatile FragmentComponentManager componentManager;

 public final Object componentManagerLock = new Object();

 /**
  * Raised before the injection call, so no later onAttach injects a second time.
  */
 public boolean injected = false;

 /**
  * Used when the subclass sets its layout elsewhere; the other constructor passes a layout id to
  * Fragment.
  */
 public Hilt_NotificationsFragment() {
 }

 @Override
 public void onAttach(Activity activity) {
   super.onAttach(activity);
   ContextWrapper wrappedActivity = this.componentContext;
   // Fails when the fragment is attached again to an activity other than the one its kept wrapper
   // was made from.
   Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
   initContext();
   inject();
 }

 @Override
 public void onAttach(Context context) {
   super.onAttach(context);
   initContext();
   inject();
 }

 public final void initContext() {
   if (componentContext == null) {
     // Only the first attach reaches this; the wrapper and the flag then stay fixed for the
     // fragment's lifetime.
     componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
     disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
   }
 }

 /**
  * Any subclass other than NotificationsFragment fails the cast below.
  */
 public void inject() {
   if (!injected) {
     injected = true;
     ((NotificationsInjector) generatedComponent()).injectNotificationsFragment((NotificationsFragment) this);
   }
 }

 @Override
 public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
   LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
   return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
 }

 @Override
 public final Object generatedComponent() {
   // Double-checked on the volatile field so concurrent callers share one
   // FragmentComponentManager.
   if (componentManager == null) {
     synchronized (componentManagerLock) {
       if (componentManager == null) {
         componentManager = new FragmentComponentManager(this);
       }
     }
   }
   return componentManager.generatedComponent();
 }

 @Override
 public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
   // View models marked for Hilt come from this factory; others fall back to the default one
   // passed in.
   return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 // Without a base context, the wrapped context is only handed out when disableGetContextFix is set.
 @Override
 public Context getContext() {
   if (super.getContext() == null && !disableGetContextFix) {
     return null;
   }
   initContext();
   return componentContext;
 }

 public Hilt_NotificationsFragment(int contentLayoutId) {
   super(contentLayoutId);
 }
}
