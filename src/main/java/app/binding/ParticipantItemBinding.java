/*
 * Serves two layouts with one class. bindParticipant looks up the row's thirteen child views and
 * bind looks up the keypad's twelve; each stops at the first missing id and throws with that id's
 * resource name, otherwise it calls the matching constructor. Each constructor fixes variant, and
 * getRoot switches on it to cast rootView back to ConstraintLayout or GridLayout. The row
 * constructor also copies row views into several keypad-named fields, so reading those fields in
 * variant 0 returns row views.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventProfileStateButton;

public final class ParticipantItemBinding implements androidx.viewbinding.ViewBinding {
    // 0 for the participant row layout, 1 for the keypad layout
    public final int variant;
    /**
     * Typed View because it holds a ConstraintLayout in the row variant and a GridLayout in the
     * keypad variant; getRoot performs the narrowing cast.
     */
    public final View rootView;
    /**
     * In the row variant buttonBackspace holds followImage and buttonScanQr holds image.
     */
    public final ImageView buttonBackspace;
    public final ImageView buttonScanQr;
    /**
     * In the row variant digit0 to digit4 hold initials, name, position, status and time, in that
     * order.
     */
    public final TextView digit0;
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    /** Keypad digits 7 to 9 (null in the row variant). */
    public final TextView digit7;
    public final TextView digit8;
    public final TextView digit9;
    /**
     * Object rather than TextView because the row constructor stores non-text views here: digit5
     * gets divider, digit6 gets followButton and keypad gets the DonutProgress progress.
     */
    public final Object digit5;
    public final Object digit6;
    public final Object keypad;

    /** The row variant's views under their own names (null in the keypad variant). */
    public final View divider;
    public final EventProfileStateButton followButton;
    /**
     * followContainer, followProgress and imageContainer have no keypad-named alias, so in the row
     * variant they are reachable only through their own fields.
     */
    public final CardView followContainer;
    public final ImageView followImage;
    public final ProgressBar followProgress;
    public final ImageView image;
    public final CardView imageContainer;
    public final TextView initials;
    public final TextView name;
    public final TextView position;
    public final DonutProgress progress;
    public final TextView status;
    public final TextView time;

    /**
     * Keypad constructor: sets variant 1, so getRoot() casts rootView to GridLayout.
     */
    public ParticipantItemBinding(
        GridLayout rootView,
        ImageView buttonBackspace,
        ImageView buttonScanQr,
        TextView digit0,
        TextView digit1,
        TextView digit2,
        TextView digit3,
        TextView digit4,
        TextView digit5,
        TextView digit6,
        TextView digit7,
        TextView digit8,
        TextView digit9,
        GridLayout keypad
    ) {
        // Keypad fields come straight from the arguments; every row field is set to null, since a
        // Java final field must be assigned in each constructor.
        variant = 1;
        this.rootView = rootView;
        this.buttonBackspace = buttonBackspace;
        this.buttonScanQr = buttonScanQr;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.keypad = keypad;
        this.divider = null;
        this.followButton = null;
        this.followContainer = null;
        this.followImage = null;
        this.followProgress = null;
        this.image = null;
        this.imageContainer = null;
        this.initials = null;
        this.name = null;
        this.position = null;
        this.progress = null;
        this.status = null;
        this.time = null;
    }

    /**
     * Builds the row variant from an already inflated view. Lookups run in a fixed order inside
     * the labeled block; each first records its id, so when a lookup returns null the break leaves
     * id pointing at that view and the code after the block reports exactly it. A view found under
     * the right id but of another class throws ClassCastException at its cast instead.
     */
    public static ParticipantItemBinding bindParticipant(View rootView) {
        int id;

        missingId: {
            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.followButton;
            EventProfileStateButton followButton = (EventProfileStateButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.followContainer;
            CardView followContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followContainer == null) {
                break missingId;
            }

            id = R.id.followImage;
            ImageView followImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followImage == null) {
                break missingId;
            }

            id = R.id.followProgress;
            ProgressBar followProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followProgress == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            CardView imageContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.initials;
            TextView initials = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (initials == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.progress;
            DonutProgress progress = (DonutProgress) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the row's root to be a
            // ConstraintLayout; any other root type throws ClassCastException rather than the
            // missing-view error.
            return new ParticipantItemBinding((ConstraintLayout) rootView, divider, followButton,
                followContainer, followImage, followProgress, image, imageContainer, initials, name,
                position, progress, status, time);
        }
        // Turns the numeric id into its resource name, so a missing time view is reported by the
        // full name of R.id.time rather than its number, then throws NullPointerException with
        // that name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds the keypad variant: checks buttonBackspace, buttonScanQr and digit0 to digit9 in that
     * order, the first null stopping the checks with id set to the missing view.
     */
    public static ParticipantItemBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.buttonBackspace;
            ImageView buttonBackspace = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonBackspace == null) {
                break missingId;
            }

            id = R.id.buttonScanQr;
            ImageView buttonScanQr = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonScanQr == null) {
                break missingId;
            }

            id = R.id.digit0;
            TextView digit0 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit0 == null) {
                break missingId;
            }

            id = R.id.digit1;
            TextView digit1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit1 == null) {
                break missingId;
            }

            id = R.id.digit2;
            TextView digit2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit2 == null) {
                break missingId;
            }

            id = R.id.digit3;
            TextView digit3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit3 == null) {
                break missingId;
            }

            id = R.id.digit4;
            TextView digit4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit4 == null) {
                break missingId;
            }

            id = R.id.digit5;
            TextView digit5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit5 == null) {
                break missingId;
            }

            id = R.id.digit6;
            TextView digit6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit6 == null) {
                break missingId;
            }

            id = R.id.digit7;
            TextView digit7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit7 == null) {
                break missingId;
            }

            id = R.id.digit8;
            TextView digit8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit8 == null) {
                break missingId;
            }

            id = R.id.digit9;
            TextView digit9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (digit9 == null) {
                break missingId;
            }

            // The keypad root itself is the GridLayout, so the same object is passed as rootView
            // and keypad; a root of another class throws ClassCastException here, after all twelve
            // children were found.
            GridLayout keypad = (GridLayout) rootView;

            return new ParticipantItemBinding(keypad, buttonBackspace, buttonScanQr,
                digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8,
                digit9, keypad);
        }
        // Same reporting as in bindParticipant: the resource name of the first missing keypad view
        // goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // variant is final and set by the constructor, so the cast matches the type that
        // constructor accepted: 0 came with a ConstraintLayout, anything else only from the keypad
        // constructor with a GridLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (GridLayout) rootView;
        }
    }

    /**
     * Row constructor, used by bindParticipant. Besides filling the row fields by name, it reuses
     * keypad-named fields for some row views, so code that reads keypad fields without checking
     * variant gets row views rather than null.
     */
    public ParticipantItemBinding(
        ConstraintLayout rootView,
        View divider,
        EventProfileStateButton followButton,
        CardView followContainer,
        ImageView followImage,
        ProgressBar followProgress,
        ImageView image,
        CardView imageContainer,
        TextView initials,
        TextView name,
        TextView position,
        DonutProgress progress,
        TextView status,
        TextView time
    ) {
        variant = 0;
        this.rootView = rootView;
        // These aliases mean, for example, that keypad holds a DonutProgress in this variant, so a
        // cast of keypad to GridLayout must be guarded by variant == 1.
        this.digit5 = divider;
        this.digit6 = followButton;
        this.buttonBackspace = followImage;
        this.buttonScanQr = image;
        this.digit0 = initials;
        this.digit1 = name;
        this.digit2 = position;
        this.keypad = progress;
        this.digit3 = status;
        this.digit4 = time;
        this.digit7 = null;
        this.digit8 = null;
        this.digit9 = null;
        this.divider = divider;
        this.followButton = followButton;
        this.followContainer = followContainer;
        this.followImage = followImage;
        this.followProgress = followProgress;
        this.image = image;
        this.imageContainer = imageContainer;
        this.initials = initials;
        this.name = name;
        this.position = position;
        this.progress = progress;
        this.status = status;
        this.time = time;
    }
}
