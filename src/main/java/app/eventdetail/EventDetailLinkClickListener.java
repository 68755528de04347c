/*
 * Opens the links and actions tied to one event from the detail sheet, with the index given at
 * construction choosing what a shared listener class does. The event is captured when the listener
 * is made, so a click acts on that event even if the view model later holds a newer one. The
 * participate and store branches first log an analytics event carrying the event's id and name,
 * then navigate or open a link.
 */
package app.eventdetail;

import android.view.View;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.ext.ExtensionsKt;
import app.navigation.ViewUtils;
import app.article.bind.ArticleDataSource;
import androidx.navigation.NavController;

import nu.veldezo.event_core.data.model.Application;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel;

public final class EventDetailLinkClickListener implements View.OnClickListener {

    /**
     * 0 opens the website, 1 the registration link, 2 the timeline, and any other value the
     * Android store link.
     */
    public final int index;
    public final EventDetailBottomSheetFragment fragment;
    public final Event event;

    public EventDetailLinkClickListener(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, Event event, int index) {
        this.index = index;
        this.fragment = eventDetailBottomSheetFragment;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EventDetailBottomSheetFragment fragment = this.fragment;
                Event event = this.event;
                ExtensionsKt.openUrl(fragment, event.website);
                return;
            case 1:
                EventDetailBottomSheetFragment fragment2 = this.fragment;
                Event event2 = this.event;
                ExtensionsKt.openUrl(fragment2, event2.registerUrl);
                return;
            case 2:
                EventDetailBottomSheetFragment fragment3 = this.fragment;
                Event event3 = this.event;
                EventDetailViewModel viewModel = fragment3.getEventViewModel();
                ArticleDataSource analytics = viewModel.analytics;
                analytics.tracker.log(new LoggedEvent("event_detail_click_participate", new EventParams.EventInfo(event3.eventId, event3.name), null, 4));
                // The timeline destination is keyed by the captured event's id, and it is reached
                // only after the participate click has been logged.
                ViewUtils.navigateSafely((NavController) fragment3.argsDelegate.getValue(), new ActionEventDetailBottomSheetFragmentToTimeline(event3.eventId));
                return;
            default:
                EventDetailBottomSheetFragment fragment4 = this.fragment;
                Event event4 = this.event;
                EventDetailViewModel viewModel2 = fragment4.getEventViewModel();
                ArticleDataSource analytics2 = viewModel2.analytics;
                analytics2.tracker.log(new LoggedEvent("event_detail_click_store", new EventParams.EventInfo(event4.eventId, event4.name), null, 4));
                Application application = event4.application;
                // An event without an application passes null to openUrl instead of failing on the
                // missing object.
                ExtensionsKt.openUrl(fragment4, application != null ? application.linkStoreAndroid : null);
                return;
        }
    }
}
