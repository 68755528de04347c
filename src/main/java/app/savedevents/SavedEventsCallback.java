/*
 * Contract for handing a SavedEventsFragment to an implementer through bindFragment.
 */
package app.savedevents;

import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;

public interface SavedEventsCallback {
  public abstract void bindFragment(SavedEventsFragment fragment);
}
