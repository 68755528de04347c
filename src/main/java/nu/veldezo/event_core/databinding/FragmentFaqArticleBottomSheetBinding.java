/*
 * Wraps an inflated layout so callers reach its root container and progress bar through fields
 * instead of repeated lookups. bind finds the loader under the given root, and the constructor
 * stores both views; getRoot hands back the container.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_faq_article_bottom_sheet, as the view-binding tool generates it.
 */
public final class FragmentFaqArticleBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final ProgressBar loader;

    /**
     * The constructor is public, so a caller holding both views can build the binding directly
     * without the missing-view check in bind.
     */
    public FragmentFaqArticleBottomSheetBinding(@NonNull ViewGroup container, @NonNull ProgressBar loader) {
        this.container = container;
        this.loader = loader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

    @NonNull
    public static FragmentFaqArticleBottomSheetBinding bind(@NonNull View rootView) {
        // If the lookup for the loader returns null, bind throws with the resource name of that id
        // rather than returning a partial binding.
        ProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
        }
        // rootView must itself be a ViewGroup, or this cast fails with ClassCastException.
        return new FragmentFaqArticleBottomSheetBinding((ViewGroup) rootView, loader);
    }
}
