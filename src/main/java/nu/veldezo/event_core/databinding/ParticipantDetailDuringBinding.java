/*
 * Holds typed references to the views of the participant's in-race detail layout. inflate creates
 * the layout and hands it to bind, which resolves thirteen child views by id and fails on the
 * first one missing. The resulting object exposes them as final fields, and exposes the root
 * twice: as rootView through getRoot and as rootLayout.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of participant_detail_during.xml: the running time, distance, pace and expected finish, the positions,
 * the map and ranking buttons, the splits and the data disclaimer.
 */
public final class ParticipantDetailDuringBinding implements ViewBinding {
    /**
     * Same object as rootLayout; it stays private and is reached through getRoot, as ViewBinding
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** The root, under the name the participant observer reads it by. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView paceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView overallPosition;

    @NonNull
    public final TextView overallDescription;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView genderDescription;

    @NonNull
    public final EventButton eventButton;

    @NonNull
    public final TextView liveTrackingText;

    @NonNull
    public final ConstraintLayout rankingsLayout;

    @NonNull
    public final RecyclerView splits;

    @NonNull
    public final TextView dataDisclaimer;

    public ParticipantDetailDuringBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText, @NonNull TextView distanceText, @NonNull TextView paceText, @NonNull TextView timeText, @NonNull TextView overallPosition, @NonNull TextView overallDescription, @NonNull TextView gender, @NonNull TextView genderDescription, @NonNull EventButton eventButton, @NonNull TextView liveTrackingText, @NonNull ConstraintLayout rankingsLayout, @NonNull RecyclerView splits, @NonNull TextView dataDisclaimer) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.statusText = statusText;
        this.distanceText = distanceText;
        this.paceText = paceText;
        this.timeText = timeText;
        this.overallPosition = overallPosition;
        this.overallDescription = overallDescription;
        this.gender = gender;
        this.genderDescription = genderDescription;
        this.eventButton = eventButton;
        this.liveTrackingText = liveTrackingText;
        this.rankingsLayout = rankingsLayout;
        this.splits = splits;
        this.dataDisclaimer = dataDisclaimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParticipantDetailDuringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the parent supply layout params
        // for the root without adding it; adding is done separately below.
        View root = inflater.inflate(R.layout.participant_detail_during, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so a missing child is reported only once the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ParticipantDetailDuringBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order from statusText to dataDisclaimer, and each one
        // overwrites id first, so the error reports the first absent view; for example, a layout
        // lacking both paceText and splits fails naming paceText.
        int id;
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            // missing always throws, so this return never completes; its binding return type only
            // lets the call stand as a return statement and end the method.
            return missing(rootView, id);
        }
        id = R.id.distanceText;
        TextView distanceText = ViewBindings.findChildViewById(rootView, id);
        if (distanceText == null) {
            return missing(rootView, id);
        }
        id = R.id.paceText;
        TextView paceText = ViewBindings.findChildViewById(rootView, id);
        if (paceText == null) {
            return missing(rootView, id);
        }
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            return missing(rootView, id);
        }
        id = R.id.overallPosition;
        TextView overallPosition = ViewBindings.findChildViewById(rootView, id);
        if (overallPosition == null) {
            return missing(rootView, id);
        }
        id = R.id.overallDescription;
        TextView overallDescription = ViewBindings.findChildViewById(rootView, id);
        if (overallDescription == null) {
            return missing(rootView, id);
        }
        id = R.id.gender;
        TextView gender = ViewBindings.findChildViewById(rootView, id);
        if (gender == null) {
            return missing(rootView, id);
        }
        id = R.id.genderDescription;
        TextView genderDescription = ViewBindings.findChildViewById(rootView, id);
        if (genderDescription == null) {
            return missing(rootView, id);
        }
        id = R.id.eventButton;
        // The lookup result is cast to EventButton on assignment, so a view with this id of
        // another type fails with ClassCastException rather than the missing-view error.
        EventButton eventButton = ViewBindings.findChildViewById(rootView, id);
        if (eventButton == null) {
            return missing(rootView, id);
        }
        id = R.id.liveTrackingText;
        TextView liveTrackingText = ViewBindings.findChildViewById(rootView, id);
        if (liveTrackingText == null) {
            return missing(rootView, id);
        }
        id = R.id.rankingsLayout;
        ConstraintLayout rankingsLayout = ViewBindings.findChildViewById(rootView, id);
        if (rankingsLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.splits;
        RecyclerView splits = ViewBindings.findChildViewById(rootView, id);
        if (splits == null) {
            return missing(rootView, id);
        }
        id = R.id.dataDisclaimer;
        TextView dataDisclaimer = ViewBindings.findChildViewById(rootView, id);
        if (dataDisclaimer == null) {
            return missing(rootView, id);
        }
        // The root itself is never looked up; the cast assumes the inflated root is a
        // ConstraintLayout.
        return new ParticipantDetailDuringBinding((ConstraintLayout) rootView, statusText, distanceText, paceText, timeText, overallPosition, overallDescription, gender, genderDescription, eventButton, liveTrackingText, rankingsLayout, splits, dataDisclaimer);
    }

    private static ParticipantDetailDuringBinding missing(View rootView, int id) {
        // getResourceName turns the int id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
