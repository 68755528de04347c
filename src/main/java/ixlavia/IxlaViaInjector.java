package ixlavia;

import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment;

/**
 * Single contract that receives the race-finish dialog to inject into.
 */
public interface IxlaViaInjector {
  void inject(IxlaViaDialogFragment fragment);
}
