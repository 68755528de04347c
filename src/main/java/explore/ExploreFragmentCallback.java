/*
 * Contract for handing an ExploreFragment to an implementer through bindFragment.
 */
package explore;

import nu.veldezo.event_core.feature.explore.ExploreFragment;

public interface ExploreFragmentCallback {
  public abstract void bindFragment(ExploreFragment fragment);
}
