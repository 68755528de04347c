/*
 * Pairs an article sheet's root view with its loader, which bind finds below the root and
 * requires. The root is kept as a plain View, so any root class binds without a cast.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_article_bottom_sheet, as the view-binding tool generates it.
 */
public final class FragmentArticleBottomSheetBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ProgressBar loader;

    public FragmentArticleBottomSheetBinding(@NonNull View root, @NonNull ProgressBar loader) {
        this.root = root;
        this.loader = loader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentArticleBottomSheetBinding bind(@NonNull View rootView) {
        // Null here means the layout has no loader child. The exception names that resource, and
        // no binding is built.
        ProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
        }
        return new FragmentArticleBottomSheetBinding(rootView, loader);
    }
}
