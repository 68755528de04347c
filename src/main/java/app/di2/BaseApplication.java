package app.di2;

import app.navigation.EventBaseApplication;

import nu.veldezo.eventapp.EventApplication;

/**
 * The object from h() must implement AppInjector, or onCreate throws ClassCastException before any
 * base setup.
 */
public abstract class BaseApplication extends EventBaseApplication implements w8.b_2 {

    /**
     * h() delegates here, so all callers reach this one manager.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object h() {
        return componentManager.h();
    }

    @Override
    public void onCreate() {
        // Inject the application before the base setup runs
        ((AppInjector) componentManager.h()).inject((EventApplication) this);
        super.onCreate();
    }
}
