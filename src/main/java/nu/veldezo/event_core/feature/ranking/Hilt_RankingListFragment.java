/*
 * Attaches RankingListFragment, a plain androidx Fragment, to a Hilt fragment component. On each
 * attach, ensureComponentContext wraps the host context if no wrapper exists yet. injectIfNeeded
 * then passes the fragment to RankingListFragmentInjector.inject on the object returned by
 * generatedComponent(). The injected flag ensures this happens only once per instance. The manager
 * behind generatedComponent is made lazily under componentLock. getContext and onGetLayoutInflater
 * hand out the wrapped context, and the ViewModel factory is wrapped by Hilt's.
 */
package nu.veldezo.event_core.feature.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ranking.RankingListFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RankingListFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isActivityContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to one call per instance, even though onAttach(Context) may forward into
     * onAttach(Activity) and both call injectIfNeeded.
     */
    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((RankingListFragmentInjector) generatedComponent()).inject((RankingListFragment) this);
        }
    }

    /**
     * A public no-argument constructor stays available for subclasses, which the fragment
     * framework needs when it recreates the fragment.
     */
    public Hilt_RankingListFragment() {
    }

    /**
     * i goes to Fragment(int) as the content layout id.
     */
    public Hilt_RankingListFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails fast with IllegalStateException when the instance is attached to an activity other
        // than the one its wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Gives views inflated for this fragment a context that leads back to the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check makes the usual path cheap. The locked recheck stops two racing
        // threads from building separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach this returns null. After detach it still returns the wrapper only if
        // isActivityContext was set true.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
