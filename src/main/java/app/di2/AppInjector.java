/*
 * Declares the single hook that injects dependencies into an EventApplication.
 */
package app.di2;

import nu.veldezo.eventapp.EventApplication;

public interface AppInjector {
    void inject(EventApplication application);
}
