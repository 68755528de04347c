package appearancesettings;

import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment;

/** Hilt's injector for the appearance screen, as Hilt_SettingsAppearanceFragment casts its component to it. */
public interface AppearanceFragmentInjector {
    void injectAppearanceFragment(SettingsAppearanceFragment fragment);
}
