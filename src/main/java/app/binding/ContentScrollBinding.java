/*
 * Holds the views of a scrolling layout so callers reach them through fields instead of lookups;
 * the constructor fills the fields once and getRoot hands back the NestedScrollView root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class ContentScrollBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView rootView;
    public final LinearLayout container;
    public final TextView text;

    public ContentScrollBinding(NestedScrollView rootView, LinearLayout container, TextView text,
            TextView otherText) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
