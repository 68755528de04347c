package app.selfie;

import nu.veldezo.event_core.feature.selfie.SelfieFragment;

/**
 * Single contract that receives the selfie fragment to inject into.
 */
public interface SelfieInjector {
  void injectSelfieFragment(SelfieFragment fragment);
}
