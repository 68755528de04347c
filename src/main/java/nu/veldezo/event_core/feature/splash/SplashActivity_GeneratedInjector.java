package nu.veldezo.event_core.feature.splash;

/**
 * Hilt's injector interface for the splash screen, as Hilt generates it: AppComponent implements it and the
 * activity's Hilt base casts the component to it.
 */
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity activity);
}
