/*
 * Connects the article sheet to its dependency-injection component. Each onAttach overload runs
 * initContext, which wraps the host context once, and then inject, which casts the lazily built
 * component to ArticleBottomSheetFragment_GeneratedInjector and injects this fragment a single
 * time. generatedComponent creates its FragmentComponentManager under double-checked locking. The
 * inflater and context handed out are wrapped around this fragment, and the view-model factory
 * hands view models it does not build to the default factory.
 */
package nu.veldezo.event_core.feature.article;

// Hilt_ base as Hilt generates it, written by hand in the shape of Hilt_StartNumberInfoBottomSheetFragment.

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment_GeneratedInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
 public ContextWrapper componentContext;

 public boolean disableGetContextFix;

 public volatile FragmentComponentManager componentManager;

 public final Object componentManagerLock = new Object();

 public boolean injected = false;

 @Override
 public void onAttach(Activity activity) {
   super.onAttach(activity);
   ContextWrapper wrappedActivity = componentContext;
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
     componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
     // Read once, from the same unwrapped host context as the wrapper. Later attaches never
     // refresh it.
     disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
   }
 }

 public void inject() {
   if (!injected) {
     injected = true;
     ((ArticleBottomSheetFragment_GeneratedInjector) generatedComponent()).injectArticleBottomSheet((ArticleBottomSheetFragment) this);
   }
 }

 @Override
 public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
   LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
   // Because the inflater is wrapped, views inflated for this sheet get a context made for this
   // fragment rather than the bare host context.
   return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
 }

 @Override
 public final Object generatedComponent() {
   // The unlocked check skips the lock once the manager exists. The second check inside the lock
   // stops two threads that both saw null from creating two managers.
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
   return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
 }

 // Without a base context, the wrapped context is only handed out when disableGetContextFix is set.
 @Override
 public Context getContext() {
   // Example: after detach, super.getContext() is null. With the flag false the method returns
   // null; with the flag true it returns the wrapper kept from the first attach.
   if (super.getContext() == null && !disableGetContextFix) {
     return null;
   }
   initContext();
   return componentContext;
 }

 public Hilt_ArticleBottomSheetFragment(int cardLayoutRes) {
   super(cardLayoutRes);
 }
}
