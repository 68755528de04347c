/*
 * Wraps the timeline's shortcut row, a FrameLayout root that holds a RecyclerView. Its inflate
 * builds the row, attaches it when asked, and finds the recycler among the root's descendants. It
 * throws a NullPointerException naming the recycler id when the recycler is absent. There is no
 * separate bind method, so inflate is the only factory.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of item_timeline_shortcut_list: the timeline's row of shortcuts, a horizontal list.
 */
public final class ListShortcutBinding implements ViewBinding {
    public final FrameLayout root;

    public final RecyclerView recycler;

    public ListShortcutBinding(FrameLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    public static ListShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_timeline_shortcut_list, parent, false);
        // attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root itself is not searched, only its descendants, and the lookup runs after any
        // attach.
        RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recycler));
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ListShortcutBinding((FrameLayout) root, recycler);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
