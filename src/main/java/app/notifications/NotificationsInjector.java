/*
 * Declares the single method injectNotificationsFragment, which takes a NotificationsFragment.
 */
package app.notifications;

import nu.veldezo.event_core.feature.notifications.NotificationsFragment;

public interface NotificationsInjector {
   void injectNotificationsFragment(NotificationsFragment fragment);
}
