/*
 * Gives the profile QR bottom sheet typed access to its views through final fields filled once by
 * bind. The bind method walks the required ids one by one under the given root, nesting each
 * lookup inside the success of the one before. Only when all fifteen are found does it build the
 * binding around the root, cast to FrameLayout. The first id that cannot be found is kept in a
 * shared local and reported in the thrown exception. Apart from these references the class holds
 * no state, and it does not change the views.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_qr_bottom_sheet: the avatar or initials with the name, the QR code in its four corner marks, whether the profile is public or private, and the scan and share buttons.
 */
public final class FragmentProfileQrBottomSheetBinding implements ViewBinding {
    /**
     * This is the root bind received; it is not among the looked-up children and is reached only
     * through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bottomLeft;
    @NonNull
    public final ImageView bottomRight;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView initials;
    /**
     * Bound like every other field, so a layout variant without this ProgressBar cannot be bound
     * at all.
     */
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView qrCode;
    /**
     * Typed as EventButton; the found view is assigned to this type, so under this id the layout
     * must hold an EventButton or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final EventButton scanQrButton;
    @NonNull
    public final EventButton shareButton;
    @NonNull
    public final ImageView topLeft;
    @NonNull
    public final ImageView topRight;
    @NonNull
    public final TextView visibilityText;

    /**
     * Private; bind is the only caller and passes only non-null references, in the same order as
     * the fields.
     */
    private FragmentProfileQrBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottomLeft, @NonNull ImageView bottomRight, @NonNull LinearLayout content, @NonNull TextView description, @NonNull ImageView eyeIcon, @NonNull ImageView image, @NonNull TextView initials, @NonNull ProgressBar loader, @NonNull TextView name, @NonNull ImageView qrCode, @NonNull EventButton scanQrButton, @NonNull EventButton shareButton, @NonNull ImageView topLeft, @NonNull ImageView topRight, @NonNull TextView visibilityText) {
        this.rootView = rootView;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.content = content;
        this.description = description;
        this.eyeIcon = eyeIcon;
        this.image = image;
        this.initials = initials;
        this.loader = loader;
        this.name = name;
        this.qrCode = qrCode;
        this.scanQrButton = scanQrButton;
        this.shareButton = shareButton;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.visibilityText = visibilityText;
    }

    /**
     * Returns the root exactly as given to bind, typed as FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileQrBottomSheetBinding bind(@NonNull View rootView) {
        // The id variable always holds the id currently being looked up, so when a check fails it
        // already names the missing view for the message after the nesting.
        int id = R.id.bottomLeft;
        // Returns null when nothing below rootView carries this id, which skips every later lookup
        // and falls through to the throw.
        ImageView bottomLeft = ViewBindings.findChildViewById(rootView, id);
        if (bottomLeft != null) {
            id = R.id.bottomRight;
            ImageView bottomRight = ViewBindings.findChildViewById(rootView, id);
            if (bottomRight != null) {
                id = R.id.content;
                LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = R.id.description;
                    TextView description = ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.eyeIcon;
                        ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
                        if (eyeIcon != null) {
                            id = R.id.image;
                            ImageView image = ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = R.id.initials;
                                TextView initials = ViewBindings.findChildViewById(rootView, id);
                                if (initials != null) {
                                    id = R.id.loader;
                                    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                                    if (loader != null) {
                                        id = R.id.name;
                                        TextView name = ViewBindings.findChildViewById(rootView, id);
                                        if (name != null) {
                                            id = R.id.qrCode;
                                            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
                                            if (qrCode != null) {
                                                id = R.id.scanQrButton;
                                                // The two EventButton lookups carry the same type
                                                // requirement as their fields.
                                                EventButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
                                                if (scanQrButton != null) {
                                                    id = R.id.shareButton;
                                                    EventButton shareButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (shareButton != null) {
                                                        id = R.id.topLeft;
                                                        ImageView topLeft = ViewBindings.findChildViewById(rootView, id);
                                                        if (topLeft != null) {
                                                            id = R.id.topRight;
                                                            ImageView topRight = ViewBindings.findChildViewById(rootView, id);
                                                            if (topRight != null) {
                                                                id = R.id.visibilityText;
                                                                TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
                                                                if (visibilityText != null) {
                                                                    // Reached only after all fifteen non-null checks;
                                                                    // the cast then assumes the root element is a
                                                                    // FrameLayout and throws ClassCastException for any
                                                                    // other type.
                                                                    return new FragmentProfileQrBottomSheetBinding((FrameLayout) rootView, bottomLeft, bottomRight, content, description, eyeIcon, image, initials, loader, name, qrCode, scanQrButton, shareButton, topLeft, topRight, visibilityText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every lookup through qrCode succeeds but scanQrButton is missing, id
        // equals R.id.scanQrButton and the message names only that id, whether or not shareButton
        // or the corner marks exist.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as NullPointerException at bind time, not later at first use
        // of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

