/*
 * Gives a timetable row typed access to its nine child views: the top and bottom breadcrumb
 * images, the top and bottom breadcrumb lines, a divider, an icon, and the time, title and
 * subtitle texts. The one-argument inflate builds a detached row, and the three-argument one may
 * attach it. Both end in bind, which looks up each child and only then calls the private
 * constructor. The first absent child aborts bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_timetable layout: one timetable row with its breadcrumb, icon, time, title and subtitle.
 */
public final class ItemTimetableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView breadcrumbBottom;

    @NonNull
    public final View breadcrumbLineBottom;

    @NonNull
    public final View breadcrumbLineTop;

    @NonNull
    public final ImageView breadcrumbTop;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemTimetableBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView breadcrumbBottom,
            @NonNull View breadcrumbLineBottom,
            @NonNull View breadcrumbLineTop,
            @NonNull ImageView breadcrumbTop,
            @NonNull View divider,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.breadcrumbBottom = breadcrumbBottom;
        this.breadcrumbLineBottom = breadcrumbLineBottom;
        this.breadcrumbLineTop = breadcrumbLineTop;
        this.breadcrumbTop = breadcrumbTop;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated without any parent's layout params
        // and is never added anywhere, so no parent is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps its layout params on the root; attaching is done by hand
        // on the next lines.
        View root = inflater.inflate(R.layout.item_timetable, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimetableBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of id name, and each break leaves id on the view that
        // was not found. For example, with all four breadcrumb views present and divider absent,
        // control breaks at the divider check and the message names divider.
        missingId:
        {
            id = R.id.breadcrumbBottom;
            ImageView breadcrumbBottom = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbBottom == null) break missingId;
            id = R.id.breadcrumbLineBottom;
            View breadcrumbLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbLineBottom == null) break missingId;
            id = R.id.breadcrumbLineTop;
            View breadcrumbLineTop = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbLineTop == null) break missingId;
            id = R.id.breadcrumbTop;
            ImageView breadcrumbTop = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbTop == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // Reached only when all nine lookups succeeded; the root must be a LinearLayout for
            // this cast.
            return new ItemTimetableBinding((LinearLayout) rootView, breadcrumbBottom, breadcrumbLineBottom, breadcrumbLineTop, breadcrumbTop, divider, icon, subtitle, time, title);
        }
        // Reached only through a break, so id names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
