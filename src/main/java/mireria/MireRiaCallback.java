/*
 * Single-method callback that hands a MireRiaFragment to its accept method.
 */
package mireria;

import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;

public interface MireRiaCallback {
   void accept(MireRiaFragment mireRiaFragment);
}
