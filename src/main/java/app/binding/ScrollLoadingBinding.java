/*
 * Keeps the frame and progress bar of a loading layout inside a ScrollView; the constructor copies
 * them into final fields and getRoot returns the scroll view for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Binding with a ScrollView root. getRoot() returns it.
 */
public final class ScrollLoadingBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;
    public final FrameLayout frame;
    public final ProgressBar progressBar;

    /**
     * firstLayout and secondLayout are both LinearLayout and the two texts both TextView, so a
     * positional swap among them compiles.
     */
    public ScrollLoadingBinding(ScrollView rootView, TextView firstText, TextView secondText, FrameLayout frame,
            LinearLayout firstLayout, LinearLayout secondLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.frame = frame;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
