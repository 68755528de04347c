/*
 * Feeds LiveData values into the event profile screen, with an index fixed at construction
 * choosing how each value is handled. Index 0 expects a Boolean and drives the swipe-refresh
 * spinner. Any other index expects a list of ListUpdate: it shows or hides the activity header and
 * recycler, then places only the first update into the shared UpdatesAdapter through a DiffUtil
 * pass.
 */
package app.profile;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.timeline.SingleItemDiffCallback;
import app.timeline.UpdatesAdapter;
import java.util.List;

import kotlin.collections.CollectionsKt;
import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class EventProfileObserver implements Observer<Object> {
    public final int index;
    public final EventProfileFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                EventProfileFragment eventProfileFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                SwipeRefreshLayout swipeRefreshLayout = eventProfileFragment.getBinding().swipeRefreshLayout;
                // The value is unboxed directly, so this branch relies on the observed LiveData
                // never emitting null.
                swipeRefreshLayout.setRefreshing(bool.booleanValue());
                return;
            default:
                EventProfileFragment eventProfileFragment2 = this.fragment;
                List list = (List) obj;
                View view = eventProfileFragment2.getBinding().activityHeader;
                // 0 and 8 are View.VISIBLE and View.GONE, so both the header and the recycler
                // disappear together when the list is empty.
                view.setVisibility(!list.isEmpty() ? 0 : 8);
                View view2 = eventProfileFragment2.getBinding().activityRecycler;
                view2.setVisibility(!list.isEmpty() ? 0 : 8);
                // The adapter only shows a single update at a time
                ListUpdate listUpdate = (ListUpdate) CollectionsKt.firstOrNull(list);
                // On an empty list the adapter keeps its previous item, though its recycler is
                // already hidden above.
                if (listUpdate != null) {
                    UpdatesAdapter updatesAdapter = eventProfileFragment2.adapter;
                    // calculateDiff runs synchronously here, so any adapter state the callback
                    // reads is the state from before clear and add; reordering these steps would
                    // diff the new item against itself.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SingleItemDiffCallback(updatesAdapter, listUpdate));
                    updatesAdapter.items.clear();
                    updatesAdapter.items.add(listUpdate);
                    diffResult.dispatchUpdatesTo(updatesAdapter);
                    return;
                }
                return;
        }
    }

    public EventProfileObserver(EventProfileFragment eventProfileFragment, int i) {
        this.index = i;
        this.fragment = eventProfileFragment;
    }
}
