/*
 * Models an item flung across a clip rectangle under constant acceleration per axis, where an
 * optional velocity cap switches that axis to constant speed once reached. Callers set start,
 * velocity, acceleration, cap and maxDuration first. setBounds then records the clip, derives each
 * cap time and sets endTime to the earliest exit or duration limit. computePosition gives position
 * and velocity at a time, and drawClipped renders a frame through the subclass's drawFrame.
 */
package app.graphics.fling;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;

public abstract class FlingDrawable {
    public float accelerationX;
    public float accelerationY;
    public float alphaAcceleration;
    public Float alphaBoundary;
    public float alphaStart;
    public Long alphaTime;
    public float alphaVelocity;
    /**
     * Per-axis velocity caps: once the velocity reaches boundaryX or boundaryY, motion on that
     * axis continues at that speed; null means no cap.
     */
    public Float boundaryX;
    public Float boundaryY;
    public Rect clipRect;
    public float dragRatio;
    public float downX;
    public float downY;
    public float endTime;
    public Interpolator interpolator;
    public boolean isAnimating;
    public boolean isDragging;
    public boolean isFlinging;
    public float lastX;
    public float lastY;
    public long maxDuration;
    public float offsetAlpha;
    public float offsetX;
    public float offsetY;
    public long startTime;
    public float startX;
    public float startY;
    public Long timeX;
    public Long timeY;
    public VelocityTracker velocityTracker;
    public float velocityX;
    public float velocityY;
    public final Matrix matrix = new Matrix();
    public int alpha;
    public final Paint paint = new Paint(1);
    public final float[] point = new float[2];

    // Time until the moving coordinate passes bound (or upperBound when moving forward); once
    // boundTime is reached the motion continues at the constant boundVelocity.
    public static long timeToBound(float start, float velocity, float acceleration, Long boundTime, Float boundVelocity, int bound, int upperBound) {
        long time;
        // With no acceleration, an existing cap replaces the velocity outright and the moving
        // direction picks the bound; for example start 0, velocity 0.5, upperBound 1000 gives
        // 2000.
        if (acceleration == 0.0f) {
            if (boundTime != null) {
                velocity = boundVelocity.floatValue();
            }
            if (velocity > 0.0f) {
                bound = upperBound;
            }
            time = Long.MAX_VALUE;
            if (velocity != 0.0f) {
                double exitTime = (bound - start) / velocity;
                if (exitTime > 0.0) {
                    time = (long) exitTime;
                }
            }
            return time;
        }
        if (acceleration > 0.0f) {
            bound = upperBound;
        }
        // Position at boundTime is start + v·tb + a·tb²/2; adding boundVelocity·(t − tb) and
        // solving for the bound gives this expression.
        if (boundTime != null && boundTime.longValue() >= 0) {
            double exitTime = (bound - start - velocity * boundTime.longValue() - acceleration * 0.5 * boundTime.longValue() * boundTime.longValue() + boundVelocity.floatValue() * boundTime.longValue()) / boundVelocity.floatValue();
            return exitTime > 0.0 ? (long) exitTime : Long.MAX_VALUE;
        }
        // Solves start + v·t + a·t²/2 = bound; e.g. start 0, v 0, a 0.002, bound 1000 gives roots
        // −1000 and 1000, so 1000. If the bound is unreachable, sqrt of the negative discriminant
        // is NaN, both tests fail and MAX_VALUE results.
        float doubleAcceleration = acceleration * 2.0f;
        double sqrt = Math.sqrt((velocity * velocity) + ((bound * doubleAcceleration) - (doubleAcceleration * start)));
        double accelerationValue = acceleration;
        double firstRoot = ((-sqrt) - velocity) / accelerationValue;
        if (firstRoot > 0) {
            return (long) firstRoot;
        }
        double secondRoot = (sqrt - velocity) / accelerationValue;
        if (secondRoot > 0) {
            return (long) secondRoot;
        }
        return Long.MAX_VALUE;
    }

    // Time at which the accelerating value reaches target, or null when it never does.
    public static Long timeToReach(Float target, float velocity, float acceleration) {
        // For example target 2, velocity 0, acceleration 0.01 gives 200; a negative quotient is
        // clamped to 0, so the cap applies from the start rather than returning null.
        if (target != null && acceleration != 0.0f) {
            long time = (long) ((target.floatValue() - velocity) / acceleration);
            return time > 0 ? Long.valueOf(time) : 0L;
        } else if (target != null && target.floatValue() < velocity) {
            return 0L;
        } else {
            return null;
        }
    }

    public final void computePosition(float[] out, long time, float start, float velocity, float acceleration, Long boundTime, Float boundVelocity) {
        // out[1] gets the uncapped velocity v + a·time, and out[0] gets the position.
        out[1] = (time * acceleration) + velocity;
        if (boundTime == null || time < boundTime.longValue()) {
            out[0] = (time * velocity) + start + (0.5f * acceleration * ((float) time) * ((float) time));
            return;
        }
        // Past boundTime, position is the accelerated position at boundTime plus constant-speed
        // travel; e.g. start 0, v 0.1, a 0.004, boundTime 50, boundVelocity 0.3, time 100 gives 5
        // + 5 + 15 = 25.
        float linearPart = start + (boundTime.longValue() * velocity);
        float positionAtBound = linearPart + (0.5f * acceleration * ((float) boundTime.longValue()) * ((float) boundTime.longValue()));
        out[0] = positionAtBound + ((time - boundTime.longValue()) * boundVelocity.floatValue());
    }

    public final void drawClipped(Canvas canvas, float x, float y, float rotation, float progress) {
        canvas.save();
        canvas.clipRect(this.clipRect);
        // drawFrame pre-concatenates onto this matrix, so resetting keeps one frame's transform
        // from stacking on the last; restore then drops the clip.
        this.matrix.reset();
        this.paint.setAlpha(this.alpha);
        drawFrame(canvas, this.matrix, this.paint, x, y, rotation, progress);
        canvas.restore();
    }

    public abstract void drawFrame(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float rotation, float progress);

    public abstract int getHeight();

    public abstract int getWidth();

    public void setBounds(Rect rect) {
        this.clipRect = rect;
        this.timeX = timeToReach(this.boundaryX, this.velocityX, this.accelerationX);
        this.timeY = timeToReach(this.boundaryY, this.velocityY, this.accelerationY);
        this.alphaTime = timeToReach(this.alphaBoundary, this.alphaVelocity, this.alphaAcceleration);
        long duration = this.maxDuration;
        if (duration < 0) {
            duration = Long.MAX_VALUE;
        }
        this.endTime = duration;
        // A lower bound of rect.left − width means the item's left edge has moved a full width
        // past the left side, so it is fully out; the top edge works the same way.
        this.endTime = Math.min(timeToBound(this.startX, this.velocityX, this.accelerationX, this.timeX, this.boundaryX, rect.left - getWidth(), rect.right), this.endTime);
        this.endTime = Math.min(timeToBound(this.startY, this.velocityY, this.accelerationY, this.timeY, this.boundaryY, rect.top - getHeight(), rect.bottom), this.endTime);
        this.paint.setAlpha(this.alpha);
    }
}
