/*
 * Paints a bubble background by stacking two drawables: a mask tinted with one colour, then a
 * shadow on top. Both children take every bounds change, and padding comes from the mask, so
 * content sits inside the bubble shape.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import compat.BubbleResources;

import com.mylaps.eventapp.fivekada.R;

/**
 * Bubble background Drawable. Draws a combination of drawables to create a bubble background.
 */
public class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * Colour painted through the mask; it is read at each draw, so a change shows on the next
     * draw.
     */
    public int tintColour = Color.WHITE;

    public BubbleDrawable(Context context) {
        Object r = BubbleResources.instance;
        maskDrawable = BubbleResources.Loader.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = BubbleResources.Loader.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the tint only where canvas pixels already exist, which for a view
        // background is the mask's shape; the shadow is drawn afterwards, so it stays untinted.
        canvas.drawColor(tintColour, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is not supported; calling this always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Colour filters are not supported either and always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both children get the same bounds, so mask and shadow line up exactly.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }
}
