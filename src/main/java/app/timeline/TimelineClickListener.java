/*
 * Handles clicks on the timeline screen with one action per mode given at construction: mode 0
 * logs an analytics event, cancels the timeline view model's running coroutine children and opens
 * an events screen; mode 1 records a notifications click and opens notifications; mode 2 scrolls
 * the list to its top and expands the app bar; any other mode opens favorites. Every branch reads
 * the fragment's view model, binding or navigation controller at click time, so the fragment must
 * already be set up when a click arrives.
 */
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
                kotlin.reflect.KProperty[] kPropertyArr = TimelineFragment.bindingProperties;
                // Throws NullPointerException if no fragment was given; every branch starts with
                // this same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                timelineFragment.getTimelineViewModel().analyticsTracker.logger.log(new LoggedEvent("timeline_click_event_switch", EventParams.NoParams.INSTANCE, null, 4));
                // Cancels the child jobs of the view model scope's job, with no cause, before
                // navigating; the scope's own job is not cancelled, so new work can still start in
                // it.
                kotlinx.coroutines.JobKt.cancelChildren(androidx.lifecycle.ViewModelKt.getViewModelScope(timelineFragment.getTimelineViewModel()).getCoroutineContext(), (java.util.concurrent.CancellationException) null);
                androidx.navigation.NavController navHelper = timelineFragment.getNavHelper();
                EventFilterState eventFilterState = timelineFragment.featureHelper;
                // featureHelper is late-initialised and reported under the name configBridge;
                // reading it while unset throws UninitializedPropertyAccessException, so the throw
                // null after it is never reached.
                if (eventFilterState == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("configBridge");
                    throw null;
                }
                // The filter state is read at click time: with only favorites shown the click
                // opens the events overview, otherwise the events list.
                ViewUtils.navigateSafely(navHelper, eventFilterState.isOnlyFavorites() ? new androidx.navigation.ActionOnlyNavDirections(R.id.action_timeline_to_events_overview) : new androidx.navigation.ActionOnlyNavDirections(R.id.action_timeline_to_eventsListFragment));
                return;
            case 1:
                TimelineFragment timelineFragment2 = this.fragment;
                kotlin.reflect.KProperty[] kPropertyArr2 = TimelineFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineFragment2, "this$0");
                timelineFragment2.getTimelineViewModel().analyticsTracker.trackNotificationsClick();
                ViewUtils.navigateSafely(timelineFragment2.getNavHelper(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_timeline_to_notificationsFragment));
                return;
            case 2:
                TimelineFragment timelineFragment3 = this.fragment;
                kotlin.reflect.KProperty[] kPropertyArr3 = TimelineFragment.bindingProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineFragment3, "this$0");
                // Targets adapter position 0, the top of the list; requireContext throws if the
                // fragment is not attached.
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(timelineFragment3.requireContext());
                smoothScroller.setTargetPosition(0);
                RecyclerView.LayoutManager layoutManager = timelineFragment3.getBinding().recyclerView.getLayoutManager();
                // Without a layout manager the scroll is skipped, but the app bar is still
                // expanded with animation.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller);
                }
                timelineFragment3.getBinding().appBarLayout.setExpanded(true, true);
                return;
            default:
                TimelineFragment timelineFragment4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineFragment4, "this$0");
                kotlin.reflect.KProperty[] kPropertyArr4 = TimelineFragment.bindingProperties;
                ViewUtils.navigateSafely(timelineFragment4.getNavHelper(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_timeline_to_favoritesFragment));
                return;
        }
    }
}
