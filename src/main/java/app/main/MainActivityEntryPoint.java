/*
 * Injection contract that the activity component is cast to for MainActivity.
 */
package app.main;

import nu.veldezo.event_core.feature.main.MainActivity;

public interface MainActivityEntryPoint {
    void inject(MainActivity mainActivity);
}
