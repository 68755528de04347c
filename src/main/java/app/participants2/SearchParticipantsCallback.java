package app.participants2;

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;

/**
 * Supplies the dependencies of a SearchParticipantsFragment instance.
 */
public interface SearchParticipantsCallback {
    void inject(SearchParticipantsFragment fragment);
}
