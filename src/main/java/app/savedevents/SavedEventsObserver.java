/*
 * One observer class serves several LiveData streams of the saved-events screen, and the type code
 * fixed at construction picks the branch. Type 0 adjusts the saved count when an event's saved
 * flag arrives, 1 drives the pull-to-refresh spinner, 2 renders the count as a plural string, and
 * any other code feeds the event list and empty state. Each branch casts the emitted value to the
 * type it expects, so each observer must be registered on a stream of that type.
 */
package app.savedevents;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.fivekada.R;

import app.events.list.EventsAdapter;

import java.util.List;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class SavedEventsObserver implements Observer<Object> {
  /**
   * 0, 1 and 2 select their own branches; every other value falls to the list branch.
   */
  public final int type;

  public final SavedEventsFragment fragment;

  @Override
  public final void onChanged(final Object it) {
    int i = type;
    switch (i) {
      case 0:
      {
        SavedEventsFragment savedEventsFragment;
        savedEventsFragment = fragment;
        Event event = (Event) it;
        SavedEventsViewModel model = savedEventsFragment.getViewModel();
        androidx.lifecycle.MutableLiveData<Integer> savedCount = model.savedCount;
        Integer count;
        // A saved event adds one and an unsaved one removes one, starting from 0 when no count is
        // set yet; e.g. a current count of 3 with saved false gives 2.
        if (event.saved) {
          Integer current = savedCount.getValue();
          count = (current != null ? current : 0) + 1;
        } else {
          Integer current = savedCount.getValue();
          count = (current != null ? current : 0) - 1;
        }
        // setValue is usable here because LiveData delivers observer callbacks on the main thread.
        savedCount.setValue(count);
        break;
      }
      case 1:
      {
        SavedEventsFragment savedEventsFragment;
        savedEventsFragment = fragment;
        Boolean refreshing = (Boolean) it;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = savedEventsFragment.getBinding().swipeRefresh;
        swipeRefresh.setRefreshing(refreshing);
        break;
      }
      case 2:
      {
        SavedEventsFragment savedEventsFragment;
        savedEventsFragment = fragment;
        Integer count = (Integer) it;
        TextView amountSaved = savedEventsFragment.getBinding().amountSaved;
        Resources resources = savedEventsFragment.getResources();
        // The count both picks the plural form and fills the string's format argument.
        amountSaved.setText(resources.getQuantityString(R.plurals.saved_events_amount_saved,
            count.intValue(), count));
        break;
      }
      default:
      {
        SavedEventsFragment savedEventsFragment;
        savedEventsFragment = fragment;
        List list = (List) it;
        EventsAdapter eventsAdapter = savedEventsFragment.eventsAdapter;
        String next = null;
        // next stays null when pagination or its links are absent, which tells the adapter there
        // is no further page to load.
        Pagination pagination = savedEventsFragment.getViewModel().pagination;
        if (pagination != null) {
          Links links = pagination.links;
          if (links != null) {
            next = links.next;
          }
        }
        // A link to a next page means more events can be loaded
        eventsAdapter.submitList(list, next != null);
        View emptyState = savedEventsFragment.getBinding().emptyState;
        // The empty-state view is shown only when the submitted list has no items.
        emptyState.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
        break;
      }
    }
  }

  public SavedEventsObserver(final SavedEventsFragment fragment, final int type) {
    this.type = type;
    this.fragment = fragment;
  }
}
