/*
 * Holds typed references to the views of the header-statistics row so callers avoid repeated
 * lookups. inflate builds the view tree from item_header_statistics and hands it to bind. bind
 * looks up the title, the value container and the Flow helper below the root, and throws a
 * NullPointerException naming the first one it cannot find. The constructor only stores the
 * references, and nothing here reassigns them afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of item_header_statistics (the timeline header statistics), as the view-binding tool generates it.
 */
public final class ItemHeaderStatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout valueContainer;

    @NonNull
    public final Flow valueFlow;

    public ItemHeaderStatisticsBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull ConstraintLayout valueContainer, @NonNull Flow valueFlow) {
        this.root = root;
        this.title = title;
        this.valueContainer = valueContainer;
        this.valueFlow = valueFlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root the parent's layout params without adding it to
        // the parent; the add happens on the next lines, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_header_statistics, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderStatisticsBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself. The checks run
        // in field order, so with title present and value_container absent, the message names
        // value_container.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }
        ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, R.id.value_container);
        if (valueContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.value_container));
        }
        Flow valueFlow = ViewBindings.findChildViewById(rootView, R.id.value_flow);
        if (valueFlow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.value_flow));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemHeaderStatisticsBinding((LinearLayout) rootView, title, valueContainer, valueFlow);
    }
}
