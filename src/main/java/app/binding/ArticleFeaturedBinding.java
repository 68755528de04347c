/*
 * Looks up the seven child views of an article_featured layout by ID and holds them as final
 * fields, so the featured article page reads its title, subtitle, date, image, HTML text and two
 * buttons without repeated lookups. bind is the only factory here and fails fast on the first
 * missing view. The two getters at the end expose contents and detailsButton under other names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of article_featured, as the view-binding tool generates it.
 */
public final class ArticleFeaturedBinding implements ViewBinding {
    /**
     * The root passed to bind, stored as given; bind does not check its type.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView contents;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton detailsButton;

    /**
     * Public, so a caller may also build the binding from views it already holds. On that path
     * nothing but the non-null annotations stands in for the lookups bind performs.
     */
    public ArticleFeaturedBinding(@NonNull View root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView contents, @NonNull MaterialButton button, @NonNull MaterialButton detailsButton) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.image = image;
        this.contents = contents;
        this.button = button;
        this.detailsButton = detailsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ArticleFeaturedBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the exception message can name whichever resource was
        // missing. The checks run in field order, so when several views are absent only the first
        // one is reported, starting with title.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // getResourceName turns the integer ID into the resource's full name, so the message
            // says which view the layout lacks rather than giving a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.contents;
        TextView contents = ViewBindings.findChildViewById(rootView, id);
        if (contents == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailsButton;
        MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
        if (detailsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when all seven lookups succeeded, so every field of the returned binding is
        // non-null.
        return new ArticleFeaturedBinding(rootView, title, subtitle, date, image, contents, button, detailsButton);
    }

    // The HTML text and the share button under the names the fragment reads them by.
    @NonNull
    public TextView getArticleText() {
        return contents;
    }

    @NonNull
    public MaterialButton getShareButton() {
        return detailsButton;
    }
}
