/*
 * Lets ParticipantDetailAfterFragment receive Hilt injection. On attach the fragment builds
 * contextWrapper from the host context, checks that a repeat attach targets the same activity, and
 * calls injectIfNeeded, which resolves the component through generatedComponent and injects via
 * ParticipantDetailAfterInjector at most once. Subclasses overriding the CallSuper lifecycle
 * methods must call super, or this wiring is skipped.
 */
package nu.veldezo.event_core.feature.participant_detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.participant.detail.ParticipantDetailAfterInjector;

/**
 * Base of {@code ParticipantDetailAfterFragment} that injects its members using Hilt.
 */
public abstract class Hilt_ParticipantDetailAfterFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created on the first call to generatedComponent; volatile because it is read outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; reads after that go through the volatile field
   * without locking.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;
  /**
   * True when FragmentGetContextFix reports the fix disabled; getContext then returns the kept
   * wrapper even with no base context.
   */
  public boolean needsGetContextFix;

  /**
   * Flipped before injecting, so a second onAttach leaves already injected members alone.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet; afterwards the activity behind the
    // wrapper must be the one now given.
    Preconditions.checkState(
        contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.")
    ;

    initContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @NonNull
  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's and is tied to this fragment, so they
    // can reach its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Nullable
  @Override
  public Context getContext() {
    // Example: before the first attach the flag is still false, so this returns null; after a
    // detach it returns null or the old wrapper depending on the flag.
    if (super.getContext() == null && !needsGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Skipped once the wrapper exists, so the base context of the first attach is the one kept.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The cast below needs this to be a ParticipantDetailBeforeFragment; the flag is set first, so
   * an injection that throws is not tried again on a later attach.
   */
  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ParticipantDetailAfterInjector) generatedComponent()).inject(((ParticipantDetailAfterFragment) this));
    }
  }

  public Hilt_ParticipantDetailAfterFragment() {
    super();
  }

  public Hilt_ParticipantDetailAfterFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }
}
