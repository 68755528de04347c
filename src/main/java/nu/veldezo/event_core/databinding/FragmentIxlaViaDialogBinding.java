/*
 * Binds a dialog layout with a confetti layer, a close icon, three text views and two buttons.
 * bind checks seven child ids one after another in nested ifs and returns a new binding from the
 * innermost block; otherwise it throws for the first id whose view was missing. The constructor
 * only stores the views, and getRoot returns the FrameLayout root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_race_finish_dialog: the confetti layer, the close button, the finish time, race name and
 * description, and the analyze and share buttons.
 */
public final class FragmentIxlaViaDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button analyzeButton;

    @NonNull
    public final ImageView close;

    /**
     * A FrameLayout found by id under the root; bind only ensures it is present and of this type.
     */
    @NonNull
    public final FrameLayout confetti;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView finishTime;

    @NonNull
    public final TextView raceName;

    @NonNull
    public final Button shareButton;

    private FragmentIxlaViaDialogBinding(@NonNull FrameLayout rootView, @NonNull Button analyzeButton,
            @NonNull ImageView close, @NonNull FrameLayout confetti, @NonNull TextView description,
            @NonNull TextView finishTime, @NonNull TextView raceName, @NonNull Button shareButton) {
        this.rootView = rootView;
        this.analyzeButton = analyzeButton;
        this.close = close;
        this.confetti = confetti;
        this.description = description;
        this.finishTime = finishTime;
        this.raceName = raceName;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIxlaViaDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order analyzeButton, close, confetti, description, finishTime,
        // raceName, shareButton. id tracks the current step so the error can name it.
        int id = R.id.analyzeButton;
        Button analyzeButton = ViewBindings.findChildViewById(rootView, id);
        if (analyzeButton != null) {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.confetti;
                FrameLayout confetti = ViewBindings.findChildViewById(rootView, id);
                if (confetti != null) {
                    id = R.id.description;
                    TextView description = ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.finishTime;
                        TextView finishTime = ViewBindings.findChildViewById(rootView, id);
                        if (finishTime != null) {
                            id = R.id.raceName;
                            TextView raceName = ViewBindings.findChildViewById(rootView, id);
                            if (raceName != null) {
                                id = R.id.shareButton;
                                // shareButton is the last check. For example, if every view but
                                // shareButton is found, id is R.id.shareButton, the thrown message
                                // names it, and the six views already found are discarded.
                                Button shareButton = ViewBindings.findChildViewById(rootView, id);
                                if (shareButton != null) {
                                    // The root is not searched for by id but cast to FrameLayout,
                                    // so bind requires a FrameLayout root.
                                    return new FragmentIxlaViaDialogBinding((FrameLayout) rootView, analyzeButton,
                                            close, confetti, description, finishTime, raceName, shareButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the failing id's resource name goes into the message, so a layout missing several
        // views reports the first one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
