/*
 * Renders a fixed bitmap as a flung item, using the bitmap's pixel size as the item size.
 */
package app.graphics.fling;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapFlingDrawable extends FlingDrawable {
    public final Bitmap bitmap;
    public final float pivotX;
    public final float pivotY;

    public BitmapFlingDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.pivotX = bitmap.getWidth() / 2.0f;
        this.pivotY = bitmap.getHeight() / 2.0f;
    }

    @Override
    public void drawFrame(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float rotation, float progress) {
        // Because both calls pre-concatenate, each point is first rotated about the bitmap centre
        // and then moved by (x, y), so the bitmap spins in place at its drawn position; the matrix
        // must arrive reset, as drawClipped ensures.
        matrix.preTranslate(x, y);
        matrix.preRotate(rotation, this.pivotX, this.pivotY);
        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }
}
