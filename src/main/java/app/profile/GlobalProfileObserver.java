/*
 * Binds LiveData updates to the global profile screen, with an index fixed at construction
 * choosing the branch. Index 0 treats any Event change only as a signal to reload events. Index 1
 * unboxes a Boolean into the swipe-refresh spinner. All other indices take a list of events: they
 * replace the EventsAdapter contents through DiffUtil and toggle the recycler and the empty-state
 * card as opposites.
 */
package app.profile;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.list.EventsAdapter;
import app.eventlist.EventsDiffCallback;
import java.util.List;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;

public final class GlobalProfileObserver implements Observer<Object> {
    public final int index;
    public final GlobalProfileFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                GlobalProfileFragment globalProfileFragment = this.fragment;
                Event event = (Event) obj;
                // The emitted Event is cast but never read; only the fact that the value changed
                // matters here.
                globalProfileFragment.getViewModel().retrieveEvents();
                return;
            case 1:
                GlobalProfileFragment globalProfileFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                SwipeRefreshLayout swipeRefreshLayout = globalProfileFragment2.getBinding().swipeRefreshLayout;
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            default:
                GlobalProfileFragment globalProfileFragment3 = this.fragment;
                List list = (List) obj;
                View recyclerView = globalProfileFragment3.getBinding().eventsRecycler;
                // 0 and 8 are View.VISIBLE and View.GONE, so an empty list hides the recycler.
                recyclerView.setVisibility(!list.isEmpty() ? 0 : 8);
                EventsAdapter eventsAdapter = globalProfileFragment3.adapter;
                // The diff is computed while the adapter still holds the old items, before clear
                // and addAll, so the dispatched updates describe the move from the old list to the
                // new one.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EventsDiffCallback(eventsAdapter, list));
                eventsAdapter.items.clear();
                eventsAdapter.items.addAll(list);
                diffResult.dispatchUpdatesTo(eventsAdapter);
                CardView cardView = (CardView) globalProfileFragment3.getBinding().eventsEmpty.root;
                // Uses the reverse condition of the recycler: with 0 events the card is shown, and
                // with 3 it is hidden.
                cardView.setVisibility(!list.isEmpty() ? 8 : 0);
                return;
        }
    }

    public GlobalProfileObserver(GlobalProfileFragment globalProfileFragment, int i) {
        this.index = i;
        this.fragment = globalProfileFragment;
    }
}
