package app.timeline;

import events.LiveEvent;
import nu.veldezo.event_core.data.model.Timeline;
import nu.veldezo.event_core.feature.timeline.TimelineViewModel;

/**
 * Mode 0 passes a loaded timeline into the view model's live data. Mode 1 forwards each value
 * through LiveEvent.dispatch.
 */
public final class TimelineObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final Object target;
    public final Object source;

    public TimelineObserver(TimelineViewModel timelineViewModel, androidx.lifecycle.MediatorLiveData liveData) {
        this.mode = 0;
        this.target = timelineViewModel;
        this.source = liveData;
    }

    public TimelineObserver(androidx.lifecycle.Observer observer, LiveEvent liveEvent) {
        this.mode = 1;
        this.target = observer;
        this.source = liveEvent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                TimelineViewModel timelineViewModel = (TimelineViewModel) this.target;
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MediatorLiveData) this.source;
                Timeline timeline = (Timeline) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                // A null timeline is ignored, so the previous value and pagination stay in place.
                if (timeline != null) {
                    // Pagination is taken from the same timeline before it is handed on, so the
                    // two stay in step.
                    timelineViewModel.pagination = timeline.pagination;
                    liveData.setValue(timeline);
                    return;
                }
                return;
            default:
                LiveEvent.dispatch((androidx.lifecycle.Observer) this.target, (LiveEvent) this.source, obj);
                return;
        }
    }
}
