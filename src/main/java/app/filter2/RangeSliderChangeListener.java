/*
 * Refreshes the range label whenever the slider moves. Each slider value is converted to the
 * display unit and rounded, then the values are joined with " - " and followed by the unit's
 * string resource. The value and fromUser arguments are ignored; every current thumb value is read
 * from the slider passed as obj.
 */
package app.filter2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.Arrays;

import app.preferences.AppPreferences;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.slider.BaseOnChangeListener;

public final class RangeSliderChangeListener implements BaseOnChangeListener {
    public final RangeViewHolder owner;
    public final RangeSlider slider;

    public RangeSliderChangeListener(RangeViewHolder rangeViewHolder, RangeSlider rangeSlider) {
        this.owner = rangeViewHolder;
        this.slider = rangeSlider;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Object obj, float value, boolean fromUser) {
        RangeViewHolder owner = this.owner;
        View $this$apply = this.slider;
        // The listener's source slider. The captured slider is used only for its Context when
        // resolving the unit string.
        RangeSlider it2 = (RangeSlider) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        Iterable<Float> values = it2.getValues();
        Intrinsics.checkNotNullExpressionValue(values, "slider.values");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Float sliderValue : values) {
            // Example: values 10.0 and 42.0 with a pace factor of 2 give 5 and 21; roundToInt
            // rounds halves up, so 10.5 becomes 11.
            arrayList.add(Integer.valueOf(MathKt.roundToInt(sliderValue.floatValue() / AppPreferences.getUnitDistance().getPaceFactor())));
        }
        // A limit of -1 means no truncation, so every thumb appears and "..." is never added.
        String joined = kotlin.collections.CollectionsKt.joinToString(arrayList, " - ", "", "", -1, "...", null);
        TextView valueView = (TextView) owner.binding.valueView;
        String text = String.format("%s %s", Arrays.copyOf(new Object[]{joined, $this$apply.getContext().getString(AppPreferences.getUnitDistance().getUnitResId())}, 2));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        valueView.setText(text);
    }
}
