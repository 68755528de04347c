package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the snackbar layout: a FrameLayout root with a close button, an icon, a title and a
 * message.
 */
public final class ButtonBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView closeImageButton;

    public final ImageView iconImageButton;

    public final TextView messageTextView;

    public final TextView titleTextView;

    public ButtonBinding(FrameLayout root, ImageView closeImageButton, ImageView iconImageButton,
            TextView messageTextView, TextView titleTextView) {
        this.root = root;
        this.closeImageButton = closeImageButton;
        this.iconImageButton = iconImageButton;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The button row (EventButtonViewHolder): its button is the first child, as in the filter row.
    public View getButton() {
        return closeImageButton;
    }
}
