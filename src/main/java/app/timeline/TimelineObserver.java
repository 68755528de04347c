package app.timeline;

import livedata.LiveEvent;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.feature.timeline.TimelineViewModel;

/**
 * Mode 0 passes a loaded timeline into the view model's live data. Mode 1 forwards each value
 * through LiveEvent.dispatch.
 */
public final class TimelineObserver implements androidx.lifecycle.e0_2 {
    public final int mode;
    public final Object target;
    public final Object source;

    public TimelineObserver(TimelineViewModel timelineViewModel, androidx.lifecycle.b0_2 liveData) {
        this.mode = 0;
        this.target = timelineViewModel;
        this.source = liveData;
    }

    public TimelineObserver(androidx.lifecycle.e0_2 observer, LiveEvent liveEvent) {
        this.mode = 1;
        this.target = observer;
        this.source = liveEvent;
    }

    @Override // androidx.lifecycle.e0_2
    public final void a(Object obj) {
        switch (this.mode) {
            case 0:
                TimelineViewModel timelineViewModel = (TimelineViewModel) this.target;
                androidx.lifecycle.d0_2 liveData = (androidx.lifecycle.b0_2) this.source;
                Timeline timeline = (Timeline) obj;
                ja.h_2.e(timelineViewModel, "this$0");
                ja.h_2.e(liveData, "$this_apply");
                // A null timeline is ignored, so the previous value and pagination stay in place.
                if (timeline != null) {
                    // Pagination is taken from the same timeline before it is handed on, so the
                    // two stay in step.
                    timelineViewModel.pagination = timeline.pagination;
                    liveData.m(timeline);
                    return;
                }
                return;
            default:
                LiveEvent.dispatch((androidx.lifecycle.e0_2) this.target, (LiveEvent) this.source, obj);
                return;
        }
    }
}
