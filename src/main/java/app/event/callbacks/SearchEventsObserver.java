/*
 * Serves three LiveData streams for a SearchEventsFragment from one Observer class, chosen by
 * type. Type 0 receives an updated Event and writes it over the entry with the same id in the view
 * model's eventsData. Type 1 receives a Boolean that drives the swipe-to-refresh spinner. Any
 * other type receives a list that goes to the fragment's adapter, together with whether a further
 * page exists.
 */
package app.event.callbacks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.events.list.EventsAdapter;

import kotlin.collections.CollectionsKt;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment;
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchEventsObserver implements Observer {
    public final SearchEventsFragment fragment;
    /**
     * 0 for event updates, 1 for the refresh state, anything else for the events list.
     */
    public final int type;

    public SearchEventsObserver(SearchEventsFragment fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z = false;
        switch (this.type) {
            case 0:
                // Replace the changed event in the list by its id.
                SearchEventsFragment searchEventsFragment = this.fragment;
                Event event = (Event) obj;
                SearchEventsViewModel viewModel = searchEventsFragment.getViewModel();
                List value = viewModel.eventsData.getValue();
                // Edits a copy, so eventsData gets a new list through setValue; with no value yet
                // the list is empty and nothing matches.
                List mutableList = value != null ? CollectionsKt.toMutableList(value) : new ArrayList();
                Iterator it = mutableList.iterator();
                int i = 0;
                // Finds the first entry whose id equals the updated event's and leaves i at its
                // index, or at -1 when none matches; e.g. ids 4, 7, 9 with an update for 7 give
                // index 1.
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (((Event) it.next()).getId() == event.getId()) {
                        break;
                    } else {
                        i++;
                    }
                }
                // An event not already in the list is dropped rather than appended, and eventsData
                // is left alone.
                if (i != -1) {
                    mutableList.set(i, event);
                    viewModel.eventsData.setValue(mutableList);
                    return;
                }
                return;
            case 1:
                SearchEventsFragment searchEventsFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                SwipeRefreshLayout swipeRefreshLayout = searchEventsFragment2.getBinding().swipeRefresh;
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            default:
                SearchEventsFragment searchEventsFragment3 = this.fragment;
                List list = (List) obj;
                EventsAdapter eventsAdapter = searchEventsFragment3.adapter;
                // Before the adapter exists, the list is not shown.
                if (eventsAdapter != null) {
                    Pagination pagination = searchEventsFragment3.getViewModel().getPagination();
                    String str = null;
                    // A missing pagination or links object counts as no further page.
                    Links links = pagination != null ? pagination.links : null;
                    if (links != null) {
                        str = links.next;
                    }
                    // More pages exist while a next link is present.
                    if (str != null) {
                        z = true;
                    }
                    eventsAdapter.setEvents(list, z);
                    return;
                }
                return;
        }
    }
}
