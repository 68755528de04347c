/*
 * Binds the distance filter row from item_filter_distance. bind finds the title, the value text
 * and the RangeSlider under the root LinearLayout and hands them to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of item_filter_distance, the event filter's distance row: a title with the chosen range
 * over a range slider.
 */
public final class DistanceFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout sliderContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final RangeSlider slider;

    /**
     * The root is kept as sliderContainer and returned by getRoot; it is the view bind received,
     * not a child looked up by ID.
     */
    private DistanceFilterBinding(@NonNull LinearLayout sliderContainer, @NonNull TextView title,
            @NonNull TextView valueView, @NonNull RangeSlider slider) {
        this.sliderContainer = sliderContainer;
        this.title = title;
        this.valueView = valueView;
        this.slider = slider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return sliderContainer;
    }

    @NonNull
    public static DistanceFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.item_filter_distance, parent, attachToParent));
    }

    @NonNull
    public static DistanceFilterBinding bind(@NonNull View rootView) {
        // R.id.valueText lands in views[1] and becomes valueView. The view with R.id.slider must
        // be a RangeSlider, or the cast below throws ClassCastException.
        int[] ids = {R.id.title, R.id.valueText, R.id.slider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Any missing child throws NullPointerException with the ID's resource name, so bind
            // never returns a partly filled binding.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new DistanceFilterBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
            (RangeSlider) views[2]);
    }
}
