/*
 * Shared stateless observer whose onChanged casts each value to Participant and reads
 * MainActivity.defaultFlags, changing no state.
 */
package app.main;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.main.MainActivity;

public final class EmptyParticipantObserver implements Observer {
    public static final EmptyParticipantObserver INSTANCE = new EmptyParticipantObserver();

    @Override
    public final void onChanged(Object obj) {
        Participant it = (Participant) obj;
        int i = MainActivity.defaultFlags;
    }
}
