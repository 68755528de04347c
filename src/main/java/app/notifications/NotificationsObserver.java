/*
 * An Observer whose behaviour is chosen by type. Type 0 treats each value as a Boolean refresh
 * flag for the fragment's refresh layout; any other type treats it as a list of Notification. That
 * list is rebuilt into adapter rows with recent and earlier headers plus placeholder strings, then
 * diffed against the adapter's current rows and dispatched to the adapter.
 */
package app.notifications;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.data.model.Notification;
import nu.veldezo.event_core.feature.notifications.NotificationHeader;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.shared.data.model.Links;
import nu.veldezo.shared.data.model.Pagination;

public final class NotificationsObserver implements Observer {
   public final int type;
   public final NotificationsFragment fragment;

   public NotificationsObserver(NotificationsFragment notificationsFragment, int type) {
      this.type = type;
      this.fragment = notificationsFragment;
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.type) {
         case 0:
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = this.fragment.getBinding().refreshLayout;
            refreshLayout.setRefreshing(((Boolean) obj).booleanValue());
            break;
         default:
            NotificationsAdapter adapter = this.fragment.adapter;
            List notifications = (List) obj;

            Pagination pagination = this.fragment.getViewModel().pagination;
            Links links = pagination == null ? null : pagination.links;
            // A next page exists only when the view model has pagination whose links carry a
            // non-null next.
            boolean hasNext = links != null && links.next != null;

            // Notifications of the last hour go under the recent header, older ones under the earlier header.
            ArrayList<Object> items = new ArrayList();
            // An empty list yields just the empty row, with no load_next row even when a next page
            // exists.
            if (notifications.isEmpty()) {
               items.add("empty");
            } else {
               ArrayList<Notification> recent = new ArrayList();
               Iterator iterator = notifications.iterator();

               Object next;
               while(iterator.hasNext()) {
                  next = iterator.next();
                  if (((Notification)next).getCreatedAt().isAfter(ZonedDateTime.now().minusHours(1L))) {
                     recent.add((Notification)next);
                  }
               }

               ArrayList<Notification> earlier = new ArrayList();
               iterator = notifications.iterator();

               while(iterator.hasNext()) {
                  next = iterator.next();
                  if (!((Notification)next).getCreatedAt().isAfter(ZonedDateTime.now().minusHours(1L))) {
                     earlier.add((Notification)next);
                  }
               }

               // Example: notifications 20 minutes, 2 hours and 30 minutes old, with a next page,
               // give RECENT, first, third, EARLIER, second, load_next. Input order is kept within
               // each group.
               if (!recent.isEmpty()) {
                  items.add(NotificationHeader.RECENT);
                  items.addAll(recent);
               }

               if (!earlier.isEmpty()) {
                  items.add(NotificationHeader.EARLIER);
                  items.addAll(earlier);
               }

               if (hasNext) {
                  items.add("load_next");
               }
            }

            // The diff is computed while the adapter still holds its old rows, and the rows are
            // replaced before dispatchUpdatesTo, so the notified positions match the new list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationDiffCallback(adapter, items));
            adapter.items.clear();
            adapter.items.addAll(items);
            diffResult.dispatchUpdatesTo(adapter);
            break;
      }
   }
}
