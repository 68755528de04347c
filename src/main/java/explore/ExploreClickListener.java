/*
 * Handles two explore-screen clicks, chosen by the type code given at construction. Type 0 marks
 * all notifications read and then opens the notifications screen; any other code opens favorites.
 * Both go through ViewUtils.navigateSafe with the fragment's NavController.
 */
package explore;

import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import app.navigation.ViewUtils;

import nu.veldezo.event_core.feature.explore.ExploreFragment;

public final class ExploreClickListener implements View.OnClickListener {
  /**
   * 0 selects the notifications action; every other value selects favorites.
   */
  public final int type;

  public final ExploreFragment fragment;

  @Override
  public final void onClick(final View it) {
    int i = type;
    switch (i) {
      case 0:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        // Notifications are marked read before navigating, so unread state is cleared on leaving.
        exploreFragment.getViewModel().notifications.markAllRead();
        ViewUtils.navigateSafe(exploreFragment.getNavController(),
            new androidx.navigation.ActionOnlyNavDirections(R.id.action_explore_to_notificationsFragment));
        break;
      }
      default:
      {
        ExploreFragment exploreFragment;
        exploreFragment = fragment;
        ViewUtils.navigateSafe(exploreFragment.getNavController(),
            new androidx.navigation.ActionOnlyNavDirections(R.id.action_explore_to_favoritesFragment));
        break;
      }
    }
  }

  public ExploreClickListener(final ExploreFragment fragment, final int type) {
    this.type = type;
    this.fragment = fragment;
  }
}
