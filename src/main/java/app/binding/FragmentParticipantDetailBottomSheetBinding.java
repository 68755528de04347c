/*
 * Binds fragment_participant_detail_bottom_sheet: inflate creates the views and passes the root to
 * bind, which finds ten children by id and builds one holder. Four of them are also stored under
 * second names (fullName, profileStateButton, followToggle, fragmentContainer), each the same
 * object as name, followState, followButton or content, so code may use either name. The first id
 * that bind cannot find ends binding with a NullPointerException from missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

/**
 * View binding of fragment_participant_detail_bottom_sheet.xml: the participant's picture or initials, name, start
 * number and progress, the follow state and button, share and "this is me", and the container of the before, during
 * or after page.
 */
public final class FragmentParticipantDetailBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView initials;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView startNumber;

    @NonNull
    public final DonutProgress participantProgress;

    @NonNull
    public final EventProfileStateButton followState;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final EventButton shareButton;

    @NonNull
    public final EventButton thisIsMeButton;

    @NonNull
    public final FragmentContainerView content;

    /** The name view, under the name the participant observer reads it by. */
    @NonNull
    public final TextView fullName;

    /** The followState view, under the name the participant observer reads it by. */
    @NonNull
    public final EventProfileStateButton profileStateButton;

    /** The followButton view, under the name the participant observer reads it by. */
    @NonNull
    public final MaterialButton followToggle;

    /** The content view, under the name the participant observer reads it by. */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Takes only the ten found views; the four second-name fields get no argument of their own and
     * are filled from these.
     */
    public FragmentParticipantDetailBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView initials, @NonNull TextView name, @NonNull TextView startNumber, @NonNull DonutProgress participantProgress, @NonNull EventProfileStateButton followState, @NonNull MaterialButton followButton, @NonNull EventButton shareButton, @NonNull EventButton thisIsMeButton, @NonNull FragmentContainerView content) {
        this.rootView = rootView;
        this.image = image;
        this.initials = initials;
        this.name = name;
        this.startNumber = startNumber;
        this.participantProgress = participantProgress;
        this.followState = followState;
        this.followButton = followButton;
        this.shareButton = shareButton;
        this.thisIsMeButton = thisIsMeButton;
        this.content = content;
        // Each alias is assigned from the constructor argument, so it refers to exactly the view
        // bind found and can never differ from its twin.
        this.fullName = name;
        this.profileStateButton = followState;
        this.followToggle = followButton;
        this.fragmentContainer = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParticipantDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the root is added below only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParticipantDetailBottomSheetBinding bind(@NonNull View rootView) {
        // Lookups follow the order image, initials, name, startNumber, participantProgress,
        // followState, followButton, shareButton, thisIsMeButton, content; id keeps the one just
        // tried, so if both shareButton and content are absent only shareButton is reported.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            return missing(rootView, id);
        }
        id = R.id.initials;
        TextView initials = ViewBindings.findChildViewById(rootView, id);
        if (initials == null) {
            return missing(rootView, id);
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            return missing(rootView, id);
        }
        id = R.id.startNumber;
        TextView startNumber = ViewBindings.findChildViewById(rootView, id);
        if (startNumber == null) {
            return missing(rootView, id);
        }
        id = R.id.participantProgress;
        // The lookup is generic, so its result takes the variable's type; a view with this id but
        // of another type fails at this assignment with ClassCastException rather than coming back
        // as null.
        DonutProgress participantProgress = ViewBindings.findChildViewById(rootView, id);
        if (participantProgress == null) {
            return missing(rootView, id);
        }
        id = R.id.followState;
        EventProfileStateButton followState = ViewBindings.findChildViewById(rootView, id);
        if (followState == null) {
            return missing(rootView, id);
        }
        id = R.id.followButton;
        MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
        if (followButton == null) {
            return missing(rootView, id);
        }
        id = R.id.shareButton;
        EventButton shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            return missing(rootView, id);
        }
        id = R.id.thisIsMeButton;
        EventButton thisIsMeButton = ViewBindings.findChildViewById(rootView, id);
        if (thisIsMeButton == null) {
            return missing(rootView, id);
        }
        id = R.id.content;
        FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        // Requires the root to be a LinearLayout; any other root type throws ClassCastException
        // here.
        return new FragmentParticipantDetailBottomSheetBinding((LinearLayout) rootView, image, initials, name, startNumber, participantProgress, followState, followButton, shareButton, thisIsMeButton, content);
    }

    /**
     * Always throws; the binding return type only lets each failure branch in bind be written as
     * return missing(...). The message ends with the id's full resource name.
     */
    private static FragmentParticipantDetailBottomSheetBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
