package following;

import nu.veldezo.event_core.feature.following.FollowingFragment;

/**
 * Single contract that receives the following screen to inject into.
 */
public interface FollowingComponent {
  void injectFollowingFragment(FollowingFragment fragment);
}
