/*
 * Holds typed references to the views of the participant detail screen shown after the start.
 * Instances come only through the public constructor, from views that the caller has already
 * looked up, passed in the constructor's order. Five extra fields are aliases: the constructor
 * copies distanceAmount, finish, timeCounter, shareResultButton and rankingButton into second
 * names. Changes made through either name therefore reach the same view object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of the participant_detail_after layout: the finish time, overall and gender positions, distance, pace and
 * finish, the splits, the ranking and share-result buttons. Built by ParticipantDetailAfterFragment.
 */
public final class ParticipantDetailAfterBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed ConstraintLayout so callers get it back
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final TextView distanceAmount;

    @NonNull
    public final TextView distanceDescription;

    @NonNull
    public final View dividerDistancePace;

    @NonNull
    public final View dividerOverallGender;

    @NonNull
    public final View dividerPaceFinish;

    @NonNull
    public final TextView finish;

    @NonNull
    public final TextView finishDescription;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView genderDescription;

    @NonNull
    public final TextView overall;

    @NonNull
    public final TextView overallDescription;

    @NonNull
    public final TextView pace;

    @NonNull
    public final TextView paceDescription;

    @NonNull
    public final RelativeLayout rankingButton;

    @NonNull
    public final EventButton shareResultButton;

    /**
     * RecyclerView for the split rows; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView splits;

    @NonNull
    public final TextView splitsTitle;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so one
     * call on it can show or hide several stats together.
     */
    @NonNull
    public final Group statsGroup;

    @NonNull
    public final TextView timeCounter;

    @NonNull
    public final TextView title;

    /** The distanceAmount view, under the name the stats observer reads it by. */
    @NonNull
    public final TextView distance;

    /** The finish view, under the name the stats observer reads it by. */
    @NonNull
    public final TextView finishTime;

    /** The timeCounter view, under the name the participant observer reads it by. */
    @NonNull
    public final TextView time;

    /** The shareResultButton view, under the name the participant observer reads it by. */
    @NonNull
    public final EventButton results;

    /** The rankingButton view, under the name the participant observer reads it by. */
    @NonNull
    public final RelativeLayout rankings;

    /**
     * Public, with twenty-three positional parameters, fourteen of them TextViews. Swapping two
     * same-typed arguments still compiles and wires text to the wrong label, so calls must follow
     * this exact order.
     */
    public ParticipantDetailAfterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow,
            @NonNull TextView disclaimer,
            @NonNull TextView distanceAmount,
            @NonNull TextView distanceDescription,
            @NonNull View dividerDistancePace,
            @NonNull View dividerOverallGender,
            @NonNull View dividerPaceFinish,
            @NonNull TextView finish,
            @NonNull TextView finishDescription,
            @NonNull TextView gender,
            @NonNull TextView genderDescription,
            @NonNull TextView overall,
            @NonNull TextView overallDescription,
            @NonNull TextView pace,
            @NonNull TextView paceDescription,
            @NonNull RelativeLayout rankingButton,
            @NonNull EventButton shareResultButton,
            @NonNull RecyclerView splits,
            @NonNull TextView splitsTitle,
            @NonNull Group statsGroup,
            @NonNull TextView timeCounter,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.disclaimer = disclaimer;
        this.distanceAmount = distanceAmount;
        this.distanceDescription = distanceDescription;
        this.dividerDistancePace = dividerDistancePace;
        this.dividerOverallGender = dividerOverallGender;
        this.dividerPaceFinish = dividerPaceFinish;
        this.finish = finish;
        this.finishDescription = finishDescription;
        this.gender = gender;
        this.genderDescription = genderDescription;
        this.overall = overall;
        this.overallDescription = overallDescription;
        this.pace = pace;
        this.paceDescription = paceDescription;
        this.rankingButton = rankingButton;
        this.shareResultButton = shareResultButton;
        this.splits = splits;
        this.splitsTitle = splitsTitle;
        this.statsGroup = statsGroup;
        this.timeCounter = timeCounter;
        this.title = title;
        // Aliases are set from the same parameters, never looked up separately, so each one is the
        // identical object as its source field; for example, distance == distanceAmount.
        this.distance = distanceAmount;
        this.finishTime = finish;
        this.time = timeCounter;
        this.results = shareResultButton;
        this.rankings = rankingButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
