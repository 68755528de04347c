/*
 * Wraps a title row whose root is a ConstraintLayout. Two constructors take the same views in
 * different order: a call whose second argument is an ImageView gets variant 1, one with a
 * TextView there gets variant 0. getRoot returns rootView for either variant, and getRootView
 * delegates to getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleRowBinding2 implements androidx.viewbinding.ViewBinding {
    // Which of the two constructors built this binding
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView value;
    public final TextView label;
    public final TextView labelInfo;

    public TitleRowBinding2(ConstraintLayout rootView, ImageView value, TextView label,
            TextView labelInfo) {
        variant = 1;
        this.rootView = rootView;
        this.value = value;
        this.label = label;
        this.labelInfo = labelInfo;
    }

    public View getRootView() {
        switch (variant) {
            case 0:
                return getRoot();
            default:
                return getRoot();
        }
    }

    /**
     * Returning ConstraintLayout is a covariant override of the View-returning getRoot in
     * ViewBinding, so callers of this class get the narrower type without a cast.
     */
    public ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    public TitleRowBinding2(ConstraintLayout rootView, TextView label, ImageView value,
            TextView labelInfo) {
        variant = 0;
        this.rootView = rootView;
        this.label = label;
        this.value = value;
        this.labelInfo = labelInfo;
    }
}
