/*
 * Draws one indicator dot per call, and all animation drawers share a single filled, anti-aliased
 * Paint built in the constructor. draw reads the dot's radius, colours, stroke width and selected
 * position from the indicator held by fillAnimation, then paints a circle at centerX and centerY.
 * position, centerX and centerY are plain fields that draw reads, so they must describe the
 * current dot before each call.
 */
package pageindicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;

import j8.b_2;
import j8.c_2;
import j8.d_2;
import j8.e_2;
import j8.f_2;
import j8.g_2;

public class IndicatorDrawer {

    public c_2 drop;
    public e_2 fadeAnimation;
    public e_2 scaleInAnimation;
    public j8.a_2 fillAnimation;

    public b_2 scaleAnimation;
    public b_2 scaleDownAnimation;

    public g_2 swapAnimation;

    public c_2 colorAnimation;

    public d_2 worm;
    public f_2 slideAnimation;

    public int centerX;
    public int centerY;

    public int position;


    public IndicatorDrawer(h8.a_2 indicator) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        fillAnimation = new j8.a_2(paint, indicator);
        scaleAnimation = new b_2(paint, indicator, 0);
        scaleDownAnimation = new b_2(paint, indicator, 1);
        swapAnimation = new g_2(paint, indicator);
        colorAnimation = new c_2(paint, indicator, 1);
        worm = new d_2(paint, indicator);
        slideAnimation = new f_2(paint, indicator);
        drop = new c_2(paint, indicator, 0);
        fadeAnimation = new e_2(paint, indicator, 1);
        scaleInAnimation = new e_2(paint, indicator, 0);
    }

    public void draw(Canvas canvas, boolean isRtl) {
        if (scaleAnimation != null) {
            j8.a_2 drawer = fillAnimation;
            h8.a_2 indicator = (h8.a_2) drawer.q;
            float radius = indicator.c;
            int strokeWidth = indicator.i;
            float scaleFactor = indicator.j;
            int color = indicator.l;
            int unselectedColor = indicator.k;
            int selectedPosition = indicator.t;
            AnimationType type = indicator.a();
            // The radius is multiplied by scaleFactor for SCALE when not right-to-left, or for
            // SCALE_DOWN when right-to-left; for example, radius 10 with factor 0.7 gives 7.
            if (type == AnimationType.SCALE && !isRtl || type == AnimationType.SCALE_DOWN && isRtl) {
                radius *= scaleFactor;
            }
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            Paint paint;
            // Unselected dots in the FILL animation use drawer.r with the stroke width applied;
            // every other case uses drawer.p.
            if (type == AnimationType.FILL && position != selectedPosition) {
                paint = drawer.r;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) drawer.p;
            }
            paint.setColor(color);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
