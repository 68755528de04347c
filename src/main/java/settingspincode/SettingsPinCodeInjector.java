package settingspincode;

import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment;

/** Hilt's injector for the private-account PIN screen, as Hilt_SettingsPinCodeFragment casts its component to it. */
public interface SettingsPinCodeInjector {
    void inject(SettingsPinCodeFragment fragment);
}
