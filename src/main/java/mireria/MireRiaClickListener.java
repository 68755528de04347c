/*
 * Handles clicks for a MireRiaFragment and picks one of three actions by the int fixed at
 * construction, so one class can serve several views.
 */
package mireria;

import app.navigation.EventsFilterMapArgs;
import app.navigation.ViewUtils;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.mylaps.eventapp.fivekada.R;

import app.ext.ExtensionsKt;

import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;

public final class MireRiaClickListener implements View.OnClickListener {
   /**
    * A value of 0 opens event search, 1 opens the filter map, and any other value opens a URL.
    */
   public final int type;
   public final MireRiaFragment fragment;

   public MireRiaClickListener(MireRiaFragment mireRiaFragment, int i) {
      this.type = i;
      this.fragment = mireRiaFragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            MireRiaFragment mireRiaFragment = this.fragment;
            ViewUtils.navigateSafe(mireRiaFragment.getTracker(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_events_overview_to_searchEventsFragment));
            return;
         case 1:
            MireRiaFragment mireRiaFragment2 = this.fragment;
            // Navigates with EventsFilterMapArgs built from null and -1L, through the fragment's
            // getTracker().
            ViewUtils.navigateSafe(mireRiaFragment2.getTracker(), new EventsFilterMapArgs(null, -1L));
            return;
         default:
            Fragment mireRiaFragment3 = this.fragment;
            // The URL is read from a string resource, so it follows the fragment's current
            // resource configuration.
            ExtensionsKt.openUrl(mireRiaFragment3, mireRiaFragment3.getString(R.string.events_overview_more_url));
            return;
      }
   }
}
