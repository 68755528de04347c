package app.profile.qr;

import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;

/** Injector for profile qr sheet. */
public interface ProfileQrInjector {
  /**
   * Receives the bottom sheet fragment instance that gets its dependencies.
   */
  void injectProfileQr(ProfileQrBottomSheetFragment fragment);
}
