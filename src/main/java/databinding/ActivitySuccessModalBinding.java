/*
 * Inflates or wraps the success-modal layout and exposes its five named child views next to the
 * CoordinatorLayout root. Both inflate overloads lead into bind, which looks up each child by id
 * and builds the binding only when all five are found. Otherwise the private missing helper throws
 * with the resource name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of activity_success_modal.xml.
 */
public final class ActivitySuccessModalBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageButton closeImageButton;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView iconBackgroundImageView;

    @NonNull
    public final ImageView iconForegroundImageView;

    @NonNull
    public final TextView titleTextView;


    public ActivitySuccessModalBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton closeImageButton, @NonNull TextView descriptionTextView, @NonNull ImageView iconBackgroundImageView, @NonNull ImageView iconForegroundImageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.descriptionTextView = descriptionTextView;
        this.iconBackgroundImageView = iconBackgroundImageView;
        this.iconForegroundImageView = iconForegroundImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySuccessModalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to resolve against, so the
        // root starts without those layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is left to the next step. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_success_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuccessModalBinding bind(@NonNull View rootView) {
        // One id variable is reused across the lookups, so missing reports exactly the id that
        // just failed. The lookups run in a fixed order, so if both the close button and the title
        // are absent, only close_image_button is named.
        int id;
        id = R.id.close_image_button;
        ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
        if (closeImageButton == null) {
            return missing(rootView, id);
        }
        id = R.id.description_text_view;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            return missing(rootView, id);
        }
        id = R.id.icon_background_image_view;
        ImageView iconBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
        if (iconBackgroundImageView == null) {
            return missing(rootView, id);
        }
        id = R.id.icon_foreground_image_view;
        ImageView iconForegroundImageView = ViewBindings.findChildViewById(rootView, id);
        if (iconForegroundImageView == null) {
            return missing(rootView, id);
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            return missing(rootView, id);
        }
        // The cast assumes the root is a CoordinatorLayout; any other root type ends in a
        // ClassCastException after all five lookups have passed.
        return new ActivitySuccessModalBinding((CoordinatorLayout) rootView, closeImageButton, descriptionTextView, iconBackgroundImageView, iconForegroundImageView, titleTextView);
    }

    /**
     * Declared to return the binding type so that bind can write return missing(...), but it
     * always throws. getResourceName turns the int id into its readable resource name.
     */
    private static ActivitySuccessModalBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
