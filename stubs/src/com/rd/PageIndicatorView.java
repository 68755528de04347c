/*
 * Draws count dots in a centred row, each as tall as the view and three radii apart (height 10
 * gives centres 15 pixels apart); each setter redraws.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the page indicator library's PageIndicatorView (not served by Maven Central): one dot
 * per page in a row, the selected one in selectedColor, the others in unselectedColor.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = 0xFF000000;
    private int unselectedColor = 0x66000000;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; invalidate(); }

    public int getSelection() { return selection; }

    public void setSelection(int selection) { this.selection = selection; invalidate(); }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int color) { selectedColor = color; invalidate(); }

    public int getUnselectedColor() { return unselectedColor; }

    public void setUnselectedColor(int color) { unselectedColor = color; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float step = radius * 3;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(start + i * step, radius, radius, paint);
        }
    }
}
