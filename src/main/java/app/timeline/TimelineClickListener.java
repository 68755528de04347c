package app.timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.fivekada.R;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.dialog.TopSmoothScroller;
import app.navigation.ViewUtils;
import filter2.EventFilterState;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;

/**
 * The mode picks the action: 0 switches event, 1 opens notifications, 2 scrolls to the top, and
 * any other value opens favorites.
 */
public final class TimelineClickListener implements View.OnClickListener {
    public final int mode;
    public final TimelineFragment fragment;

    public TimelineClickListener(TimelineFragment timelineFragment, int mode) {
        this.mode = mode;
        this.fragment = timelineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TimelineFragment timelineFragment = this.fragment;
                pa.i_2[] kPropertyArr = TimelineFragment.bindingProperties;
                ja.h_2.e(timelineFragment, "this$0");
                // The event switch is logged before navigating away.
                timelineFragment.getTimelineViewModel().analyticsTracker.logger.log(new LoggedEvent("timeline_click_event_switch", EventParams.NoParams.INSTANCE, null, 4));
                db.a_2.g(e.a_2.j(timelineFragment.getTimelineViewModel()), null, 1);
                b1.l_2 navHelper = timelineFragment.getNavHelper();
                EventFilterState eventFilterState = timelineFragment.configBridge;
                // configBridge is assigned after construction. If it is still null here, this
                // throws instead of navigating.
                if (eventFilterState == null) {
                    ja.h_2.l("configBridge");
                    throw null;
                }
                // Favorites-only filtering leads to the events overview. Otherwise the events list
                // opens.
                ViewUtils.navigateSafely(navHelper, eventFilterState.isOnlyFavorites() ? new b1.a_2(R.id.action_timeline_to_events_overview) : new b1.a_2(R.id.action_timeline_to_eventsListFragment));
                return;
            case 1:
                TimelineFragment timelineFragment2 = this.fragment;
                pa.i_2[] kPropertyArr2 = TimelineFragment.bindingProperties;
                ja.h_2.e(timelineFragment2, "this$0");
                // The notifications click is tracked before navigating.
                timelineFragment2.getTimelineViewModel().analyticsTracker.trackNotificationsClick();
                ViewUtils.navigateSafely(timelineFragment2.getNavHelper(), new b1.a_2(R.id.action_timeline_to_notificationsFragment));
                return;
            case 2:
                TimelineFragment timelineFragment3 = this.fragment;
                pa.i_2[] kPropertyArr3 = TimelineFragment.bindingProperties;
                ja.h_2.e(timelineFragment3, "this$0");
                RecyclerView.x_2 smoothScroller = new TopSmoothScroller(timelineFragment3.k0());
                smoothScroller.a = 0;
                RecyclerView.m_2 layoutManager = timelineFragment3.getBinding().recyclerView.getLayoutManager();
                // Without a layout manager the scroll is skipped, but the app bar call below still
                // runs.
                if (layoutManager != null) {
                    layoutManager.M0(smoothScroller);
                }
                timelineFragment3.getBinding().appBarLayout.e(true, true, true);
                return;
            default:
                TimelineFragment timelineFragment4 = this.fragment;
                ja.h_2.e(timelineFragment4, "this$0");
                pa.i_2[] kPropertyArr4 = TimelineFragment.bindingProperties;
                ViewUtils.navigateSafely(timelineFragment4.getNavHelper(), new b1.a_2(R.id.action_timeline_to_favoritesFragment));
                return;
        }
    }
}
