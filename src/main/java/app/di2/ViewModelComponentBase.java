/*
 * Joins AppInjector with Hilt fragment-context, activity-retained-builder and service-builder
 * entry points, so a subclass satisfies BaseApplication.onCreate's AppInjector cast.
 */
package app.di2;

public abstract class ViewModelComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppInjector {
}
