/*
 * Dialog confirm handler that launches a view-model coroutine to toggle either a participant
 * follow or an event favourite. Each constructor sets type together with its matching target, and
 * onClick casts target back by type, so the two must stay paired.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.main.MainViewModel;

// Confirms a dialog: type 0 acts on a participant, type 1 on an event
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainViewModel viewModel;
    /**
     * Holds a Participant when type is 0 and an Event when type is 1; any other pairing makes the
     * cast in onClick throw ClassCastException.
     */
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Any type other than 0 takes the event branch, so only the two constructor values have a
        // meaning.
        switch (type) {
            case 0: {
                MainViewModel viewModel = this.viewModel;
                Participant participant = (Participant) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(participant, "$participant");
                // The coroutine runs in the view model's scope, so it continues after the dialog
                // closes and ends when the view model is cleared; the pressed button index is not
                // read.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleFollowParticipantCoroutine(viewModel, participant, null));
                return;
            }
            default: {
                MainViewModel viewModel = this.viewModel;
                Event event = (Event) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleFavoriteEventCoroutine(viewModel, event, null));
                return;
            }
        }
    }

    public DialogClickListener(MainViewModel viewModel, Event event) {
        this.type = 1;
        this.viewModel = viewModel;
        this.target = event;
    }

    public DialogClickListener(MainViewModel viewModel, Participant participant) {
        this.type = 0;
        this.viewModel = viewModel;
        this.target = participant;
    }
}
