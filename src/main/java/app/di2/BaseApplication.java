package app.di2;

import app.navigation.EventBaseApplication;

import nu.veldezo.eventapp.EventApplication;

/**
 * The object from generatedComponent() must implement AppInjector, or onCreate throws ClassCastException before any
 * base setup.
 */
public abstract class BaseApplication extends EventBaseApplication implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * generatedComponent() delegates here, so all callers reach this one manager.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new ApplicationComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the application before the base setup runs
        ((AppInjector) componentManager.generatedComponent()).inject((EventApplication) this);
        super.onCreate();
    }
}
