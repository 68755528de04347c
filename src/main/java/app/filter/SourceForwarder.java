/*
 * Copies each value from a LiveData source into a MediatorLiveData, converting it according to
 * kind. A null filter, ranking filter or favourites cache becomes a default EventFilter, an empty
 * map or an empty list, so observers of those kinds never get null. A list becomes an is-empty
 * flag, a Long becomes a present flag, and profiles, settings and lists of kind 2 pass through
 * unchanged. Kinds 8 and 9 emit the value and then reset the target to null, so it acts as a
 * one-shot event.
 */
package app.filter;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import app.event.model.AnonymousSettings;
import app.event.model.EventFilter;
import app.event.model.FavouriteEventsCache;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.RankingFilter;

public final class SourceForwarder implements Observer {

    /**
     * Picks the conversion in onChanged: values 0 to 8 each have their own branch, and every
     * higher value takes the Boolean one-shot branch.
     */
    public final int kind;

    public final MediatorLiveData target;

    public SourceForwarder(MediatorLiveData mediator, int kind) {
        this.kind = kind;
        switch (kind) {
        }
        this.target = mediator;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Map map;
        List list;
        switch (this.kind) {
            case 0:
                MutableLiveData liveData = this.target;
                EventFilter eventFilter = (EventFilter) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                // A null source value is replaced by a freshly built EventFilter with default
                // arguments, so observers of kind 0 always receive a filter.
                if (eventFilter == null) {
                    eventFilter = new EventFilter(0, null, null, null, null, null, null, null, null, null, null, 2047);
                }
                liveData.setValue(eventFilter);
                return;
            case 1:
                MutableLiveData liveData2 = this.target;
                List list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData2, "$this_apply");
                // Emits true for an empty list; for example, a list of three events emits false.
                // The source must emit non-null lists, since isEmpty is called directly.
                liveData2.setValue(Boolean.valueOf(list2.isEmpty()));
                return;
            case 2:
                MutableLiveData liveData3 = this.target;
                List list3 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData3, "$this_apply");
                liveData3.setValue(list3);
                return;
            case 3:
                MutableLiveData liveData4 = this.target;
                RankingFilter rankingFilter = (RankingFilter) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData4, "$this_apply");
                // Both a null ranking filter and one whose filters map is null yield an empty map.
                if (rankingFilter == null || (map = rankingFilter.filters) == null) {
                    map = MapsKt.emptyMap();
                }
                liveData4.setValue(map);
                return;
            case 4:
                MutableLiveData liveData5 = this.target;
                FavouriteEventsCache favouriteEventsCache = (FavouriteEventsCache) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData5, "$this_apply");
                // Both a null cache and a cache with a null events list yield the empty list.
                if (favouriteEventsCache == null || (list = favouriteEventsCache.events) == null) {
                    list = EmptyList.INSTANCE;
                }
                liveData5.setValue(list);
                return;
            case 5:
                MutableLiveData liveData6 = this.target;
                Profile profile = (Profile) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData6, "$this_apply");
                liveData6.setValue(profile);
                return;
            case 6:
                MutableLiveData liveData7 = this.target;
                AnonymousSettings anonymousSettings = (AnonymousSettings) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData7, "$this_apply");
                liveData7.setValue(anonymousSettings);
                return;
            case 7:
                MutableLiveData liveData8 = this.target;
                Long value = (Long) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData8, "$this_apply");
                // Only presence matters: any Long, including 0, gives true, and null gives false.
                liveData8.setValue(Boolean.valueOf(value != null));
                return;
            case 8:
                MutableLiveData liveData9 = this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData9, "$result");
                // setValue dispatches to active observers at once, so they see the value and then
                // null in that order. An observer that attaches later sees null instead of the old
                // event again.
                liveData9.setValue(obj);
                liveData9.setValue(null);
                return;
            default:
                MutableLiveData liveData10 = this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData10, "$result");
                liveData10.setValue(bool);
                liveData10.setValue(null);
                return;
        }
    }
}
