/*
 * Updates a filter row's value text while a Material slider moves, in two modes chosen by
 * constructor: mode 0 shows every thumb of a RangeSlider, mode 1 shows the single value of a
 * Slider. Both cut fractional values toward zero before display.
 */
package filter;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

import com.google.android.material.slider.BaseOnChangeListener;

public final class SliderChangeListener implements BaseOnChangeListener {
    public final int mode;
    public final Object target;

    public SliderChangeListener(RangeFilterViewHolder rangeFilterViewHolder) {
        this.mode = 0;
        this.target = rangeFilterViewHolder;
    }

    public SliderChangeListener(FilterSliderViewHolder filterSliderViewHolder) {
        this.mode = 1;
        this.target = filterSliderViewHolder;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Object sliderObject, float value, boolean fromUser) {
        switch (this.mode) {
            case 0:
                RangeFilterViewHolder rangeFilterViewHolder = (RangeFilterViewHolder) this.target;
                RangeSlider slider = (RangeSlider) sliderObject;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rangeFilterViewHolder, "this$0");
                TextView valueText = (TextView) rangeFilterViewHolder.binding.valueText;
                // Reads all current thumb values from the slider rather than the changed value
                // alone, so both ends of the range are shown.
                Iterable values = slider.getValues();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "slider.values");
                // Initial capacity is the collection's size, or 10 when the values are not a
                // Collection.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                for (Float sliderValue : (Iterable<Float>) values) {
                    list.add(Integer.valueOf((int) sliderValue.floatValue()));
                }
                // Joins with " - " and no prefix, suffix or limit, so thumbs at 3.7 and 10.2 show
                // "3 - 10".
                valueText.setText(kotlin.collections.CollectionsKt.joinToString(list, " - ", "", "", -1, "...", null));
                return;
            default:
                // Mode 1 shows the changed value itself, so 42.9 becomes "42".
                FilterSliderViewHolder filterSliderViewHolder = (FilterSliderViewHolder) this.target;
                Slider valueSlider = (Slider) sliderObject;
                int defaultFlag = FilterSliderViewHolder.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterSliderViewHolder, "this$0");
                ((TextView) filterSliderViewHolder.binding.valueText).setText(String.valueOf((int) value));
                return;
        }
    }
}
