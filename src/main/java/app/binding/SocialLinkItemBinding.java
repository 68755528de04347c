/*
 * Inflates and binds a social link row whose root is a RelativeLayout. inflate creates the view,
 * optionally adds it to the parent, checks its four child ids and then builds the binding. getRoot
 * and getRootView both return rootView whichever constructor ran, so variant only records the
 * constructor. The two constructors differ only in parameter order, and Java picks one from the
 * static type of the second argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylaps.eventapp.fivekada.R;

public final class SocialLinkItemBinding implements androidx.viewbinding.ViewBinding {
    // Which of the two constructors built this binding
    public final int variant;
    public final RelativeLayout rootView;
    public final ImageView image;
    public final RelativeLayout container;
    public final View divider;
    public final ImageView linkImage;
    public final TextView name;

    public SocialLinkItemBinding(
        RelativeLayout rootView,
        ImageView image,
        RelativeLayout container,
        View divider,
        ImageView linkImage,
        TextView name
    ) {
        variant = 0;
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.divider = divider;
        this.linkImage = linkImage;
        this.name = name;
    }

    public static SocialLinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the code then casts and searches; when attachToParent is true the view is
        // added to parent by hand, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_social_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RelativeLayout container = (RelativeLayout) root;
        int id;

        // The view is already attached to the parent when these checks run, so a missing child
        // throws after the attach has happened.
        missingId: {
            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.linkImage;
            ImageView linkImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (linkImage == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }

            // The second argument is a RelativeLayout, so this resolves to the variant 1
            // constructor; the root serves as both rootView and container.
            return new SocialLinkItemBinding(container, container, divider, image,
                linkImage, name);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootView();
            default:
                return getRootView();
        }
    }

    public RelativeLayout getRootView() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public SocialLinkItemBinding(
        RelativeLayout rootView,
        RelativeLayout container,
        View divider,
        ImageView image,
        ImageView linkImage,
        TextView name
    ) {
        variant = 1;
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.image = image;
        this.linkImage = linkImage;
        this.name = name;
    }
}
