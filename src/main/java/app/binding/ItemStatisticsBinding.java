/*
 * Holds typed references to the value and subtitle texts of one statistic entry, under a
 * LinearLayout root. inflate builds the entry from item_statistics and passes it to bind. bind
 * looks up value and then subtitle among the root's descendants and throws a NullPointerException
 * naming the first one absent. The constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of item_statistics (one value of the timeline header statistics), as the view-binding tool generates it.
 */
public final class ItemStatisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView subtitle;

    public ItemStatisticsBinding(@NonNull LinearLayout root, @NonNull TextView value, @NonNull TextView subtitle) {
        this.root = root;
        this.value = value;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; the root is added to it below when
        // requested.
        View root = inflater.inflate(R.layout.item_statistics, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatisticsBinding bind(@NonNull View rootView) {
        // Lookups run value first, then subtitle. If both are missing, only value is reported,
        // because the first throw ends bind.
        TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.value));
        }
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.subtitle));
        }
        // The cast requires the layout's root to be a LinearLayout; another root type throws
        // ClassCastException.
        return new ItemStatisticsBinding((LinearLayout) rootView, value, subtitle);
    }
}
