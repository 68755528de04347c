/*
 * Observes LiveData for the participant detail during fragment, where observerId decides what type
 * of value is expected. Id 0 takes ParticipantStats and writes the distance, pace and time texts.
 * Any other id takes a String and writes it to the status text. The id must match the LiveData the
 * observer is attached to, because the value is cast to that id's type.
 */
package app.participant.detail;

import androidx.lifecycle.Observer;

import app.event.model.ParticipantStats;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;

import kotlin.reflect.KProperty;

public final class ParticipantDetailDuringObserver implements Observer {
    public final int observerId;
    public final ParticipantDetailDuringFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0: {
                ParticipantDetailDuringFragment fragment = this.fragment;
                ParticipantStats stats = (ParticipantStats) obj;
                KProperty[] delegatedProperties = ParticipantDetailDuringFragment.delegatedProperties;
                // Only the distance text is built with the fragment's Context, and requireContext
                // throws if the fragment is detached; pace and time are formatted without it.
                fragment.getBinding().distanceText.setText(stats.getDistanceText(fragment.requireContext()));
                fragment.getBinding().paceText.setText(stats.getPaceText());
                fragment.getBinding().timeText.setText(stats.getTimeText());
                return;
            }
            default: {
                ParticipantDetailDuringFragment fragment = this.fragment;
                String text = (String) obj;
                KProperty[] delegatedProperties = ParticipantDetailDuringFragment.delegatedProperties;
                // Each emitted string replaces the whole status text.
                fragment.getBinding().statusText.setText(text);
                return;
            }
        }
    }

    public ParticipantDetailDuringObserver(ParticipantDetailDuringFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }
}
