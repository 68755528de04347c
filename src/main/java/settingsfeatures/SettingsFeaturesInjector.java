package settingsfeatures;

import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment;

/** Hilt's injector for the features screen, as Hilt_SettingsFeaturesFragment casts its component to it. */
public interface SettingsFeaturesInjector {
    void inject(SettingsFeaturesFragment fragment);
}
