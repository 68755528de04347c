/*
 * Holds typed references to the views of the participant detail screen shown before the start: the
 * countdown fields, the expected stats with their dividers, and the map button. The public
 * constructor takes each view positionally and stores it; nothing here inflates a layout or looks
 * up views. Two extra fields, days and elapsedTime, are set from daysLeft and timeLeft, giving
 * those same views second names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of the participant_detail_before layout: the countdown to the participant's start (days and time left), the
 * expected distance, pace and finish, and the show-on-map button. Built by ParticipantDetailBeforeFragment.
 */
public final class ParticipantDetailBeforeBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView daysLeft;

    @NonNull
    public final TextView daysUnit;

    @NonNull
    public final TextView distanceAmount;

    @NonNull
    public final TextView distanceDescription;

    @NonNull
    public final View dividerDistancePace;

    @NonNull
    public final View dividerPaceFinish;

    @NonNull
    public final View dividerTimeLeft;

    @NonNull
    public final TextView finish;

    @NonNull
    public final TextView finishDescription;

    @NonNull
    public final TextView notStartedText;

    @NonNull
    public final TextView pace;

    @NonNull
    public final TextView paceDescription;

    @NonNull
    public final EventButton showOnMapButton;

    @NonNull
    public final TextView timeLeft;

    /** The daysLeft view, under the name the days updater reads it by. */
    @NonNull
    public final TextView days;

    /** The timeLeft view, under the name the countdown observer reads it by. */
    @NonNull
    public final TextView elapsedTime;

    /**
     * Fifteen parameters, ten of them TextViews, several in adjacent runs. The argument order has
     * to match this list exactly, because the compiler cannot catch a swapped pair of same-typed
     * views.
     */
    public ParticipantDetailBeforeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView daysLeft,
            @NonNull TextView daysUnit,
            @NonNull TextView distanceAmount,
            @NonNull TextView distanceDescription,
            @NonNull View dividerDistancePace,
            @NonNull View dividerPaceFinish,
            @NonNull View dividerTimeLeft,
            @NonNull TextView finish,
            @NonNull TextView finishDescription,
            @NonNull TextView notStartedText,
            @NonNull TextView pace,
            @NonNull TextView paceDescription,
            @NonNull EventButton showOnMapButton,
            @NonNull TextView timeLeft) {
        this.rootView = rootView;
        this.daysLeft = daysLeft;
        this.daysUnit = daysUnit;
        this.distanceAmount = distanceAmount;
        this.distanceDescription = distanceDescription;
        this.dividerDistancePace = dividerDistancePace;
        this.dividerPaceFinish = dividerPaceFinish;
        this.dividerTimeLeft = dividerTimeLeft;
        this.finish = finish;
        this.finishDescription = finishDescription;
        this.notStartedText = notStartedText;
        this.pace = pace;
        this.paceDescription = paceDescription;
        this.showOnMapButton = showOnMapButton;
        this.timeLeft = timeLeft;
        // The aliases reuse the parameters, so days is daysLeft and elapsedTime is timeLeft; text
        // set through one name shows through the other.
        this.days = daysLeft;
        this.elapsedTime = timeLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
