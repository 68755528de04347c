/*
 * Declares an abstract, memberless type that merges the Hilt activity component with
 * activity-level ViewModel factory and fragment-builder entry points, plus main and splash
 * activity entry points.
 */
package app.di2;

public abstract class AppComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent,
        app.main.MainActivityEntryPoint, nu.veldezo.event_core.feature.splash.SplashActivity_GeneratedInjector {
}
