/*
 * Static helpers for views and bitmaps: capturing a measured view into a bitmap; flipping,
 * rotating and center-cropping bitmaps; formatting distances in a unit; building progress spinners
 * and two-state color lists; guarded navigation; and click wiring for view holders. Several
 * methods forward to another method under a second name. The $default methods take a bit mask
 * whose set bits replace the matching arguments with defaults, and formatDistance and
 * placeholderDrawable call them with fixed masks.
 */
package app.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventSelection;
import app.ext.ExtensionsKt;
import app.preferences.AppPreferences;
import app.ui.ViewHolderClickListener;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import androidx.core.graphics.ColorUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nu.veldezo.event_core.data.model.UnitDistance;

public final class ViewUtils {

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size. The view must be measured
     * first, because a zero measured width or height makes Bitmap.createBitmap throw.
     */
    public static final Bitmap captureBitmap(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int left = view.getLeft();
        int top = view.getTop();
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Lays the view out at its current position with its measured size before drawing, so the
        // canvas gets the measured size.
        view.layout(left, top, right, bottom);
        view.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
        return createBitmap;
    }

    public static final <T> void setEmptyList(MutableLiveData<List<T>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // Sets Kotlin's shared empty list rather than null, so observers get a list. Like any
        // setValue, it must run on the main thread.
        liveData.setValue(EmptyList.INSTANCE);
    }

    /**
     * Returns a new bitmap mirrored top to bottom: preScale(1, -1) negates y, and createBitmap
     * with filtering maps the whole source through that matrix.
     */
    public static final Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(this, 0, 0,\u2026th, height, matrix, true)");
        return createBitmap;
    }

    /**
     * Divides distance by the unit's length and formats the quotient. Bits 4, 8 and 16 of
     * defaultsMask replace decimals with 1, fixedDecimals with false and unitDistance with the
     * preferred unit; other bits change nothing.
     */
    public static String formatDistance$default(double distance, Context context, boolean withUnit, int decimals, boolean fixedDecimals, UnitDistance unitDistance, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            decimals = 1;
        }
        if ((defaultsMask & 8) != 0) {
            fixedDecimals = false;
        }
        if ((defaultsMask & 16) != 0) {
            unitDistance = AppPreferences.INSTANCE.getUnitDistance();
        }
        Intrinsics.checkNotNullParameter(unitDistance, "unit");
        // Digit '0' always prints while '#' drops trailing zeros: with 2 decimals the pattern is
        // "0.00", printing 1.5 as 1.50, or "0.##", printing it as 1.5.
        String str = fixedDecimals ? "0" : "#";
        // When decimals is zero or below, the pattern is "0", so the result is a rounded whole
        // number.
        String pattern = decimals > 0 ? new StringBuilder("0.").append(StringsKt.repeat(str, decimals)).toString() : "0";
        // The pattern uses the default locale's symbols, so the decimal separator can be a comma.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // HALF_UP rounds ties away from zero, so 1.25 with one decimal gives 1.3 instead of the
        // half-even default's 1.2.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Example: with a unit length of 1000, a distance of 1234 gives 1.234, which prints as 1.2
        // with one decimal.
        String distanceString = decimalFormat.format(distance / ((double) unitDistance.getLength()));
        if (withUnit) {
            // The unit label comes from the unit's string resource and follows the number after
            // one space.
            Object[] objArr = {distanceString, context.getString(unitDistance.getUnitResId())};
            String format = String.format("%s %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            distanceString = format;
        } else {
            Intrinsics.checkNotNullExpressionValue(distanceString, "distanceString");
        }
        return distanceString;
    }

    /**
     * The distance in the preferred unit with at most the given number of decimals, e.g. 1500 m
     * with 1 decimal gives "1.5 km".
     */
    public static String formatDistance(double distance, Context context, boolean withUnit, int decimals) {
        // Mask 24 sets bits 8 and 16, so fixedDecimals becomes false and the unit comes from
        // AppPreferences. Bit 4 is clear, so decimals passes through unchanged.
        return formatDistance$default(distance, context, withUnit, decimals, false, null, 24);
    }

    /**
     * EXACTLY specs tell the view that its size must be exactly width by height, whatever its
     * layout params ask for.
     */
    public static final void measureExactly(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /** navigateSafely under the name the timeline's click handlers call it by. */
    public static final void navigateSafe(androidx.navigation.NavController navController, NavDirections directions) {
        navigateSafely(navController, directions);
    }

    /** navigateSafely under the name the lambda groups' navigation cases call it by. */
    public static final void navigate(androidx.navigation.NavController navController, NavDirections directions) {
        navigateSafely(navController, directions);
    }

    // Navigates only when the current destination is not already the action's destination.
    public static final void navigateSafely(androidx.navigation.NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            // getAction returns null when the current destination has no action with this id, and
            // the call then does nothing instead of letting navigate throw for an unknown action.
            androidx.navigation.NavAction action = currentDestination.getAction(directions.getActionId());
            if (action != null) {
                NavDestination destination = navController.getCurrentDestination();
                // Skips when the current destination's id already equals the action's destination id, so a
                // repeated call does nothing.
                if (!(destination != null && destination.getId() == action.getDestinationId())) {
                    Intrinsics.checkNotNullParameter(directions, "directions");
                    // Passing null options leaves the action's own navigation options in effect.
                    navController.navigate(directions.getActionId(), directions.getArguments(), null);
                }
            }
        }
    }

    /**
     * Builds a CircularProgressDrawable that is already started; the second argument sets its
     * center radius and the third its stroke width, both in pixels. Bits 2, 4 and 8 of
     * defaultsMask replace them with 24 dp and 4 dp converted to pixels, and the colors with a
     * one-entry array of the event's primary color.
     */
    public static Drawable createProgressDrawable$default(Context context, int strokeWidthPx, int strokeWidthDp, int[] tintColors, int defaultsMask) {
        int[] colors;
        if ((defaultsMask & 2) != 0) {
            strokeWidthPx = ExtensionsKt.dpToPx(24);
        }
        if ((defaultsMask & 4) != 0) {
            strokeWidthDp = ExtensionsKt.dpToPx(4);
        }
        if ((defaultsMask & 8) != 0) {
            colors = new int[]{EventSelection.INSTANCE.getPrimaryColor()};
        } else {
            colors = tintColors;
        }
        // With bit 8 clear, a null tintColors fails this check.
        Intrinsics.checkNotNullParameter(colors, "colors");
        androidx.swiperefreshlayout.widget.CircularProgressDrawable circularProgressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(context);
        circularProgressDrawable.setCenterRadius(strokeWidthPx);
        // invalidateSelf after each setter makes the drawable redraw with the new value.
        circularProgressDrawable.invalidateSelf();
        float strokeWidth = strokeWidthDp;
        circularProgressDrawable.setStrokeWidth(strokeWidth);
        circularProgressDrawable.invalidateSelf();
        // The drawable gets a copy, so later writes to the caller's array do not reach it.
        int[] copyOf = Arrays.copyOf(colors, colors.length);
        circularProgressDrawable.setColorSchemeColors(copyOf);
        circularProgressDrawable.invalidateSelf();
        // start() begins the spin, so callers receive a drawable that is already animating.
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    public static final Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        // postRotate turns around the origin, and createBitmap sizes the result to the rotated
        // bounds, so rotating a 100 by 50 bitmap 90 degrees gives 50 by 100.
        matrix.postRotate(degrees);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(this, 0, 0,\u2026th, height, matrix, true)");
        return createBitmap;
    }

    public static final void setItemClickListener(RecyclerView.ViewHolder holder, View view, Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Binds a ViewHolderClickListener built with argument 0 to the given view;
        // setItemClickListenerOnHolder instead uses argument 1 on the holder's itemView.
        view.setOnClickListener(new ViewHolderClickListener(holder, onClick, 0));
    }

    /** [setItemClickListener] under the name the explore header's map holder calls. */
    public static final void setClickListener(RecyclerView.ViewHolder holder, View view, Function1<? super Integer, Unit> onClick) {
        setItemClickListener(holder, view, onClick);
    }

    /** [setItemClickListenerOnHolder] under the name the explore header's image holder calls. */
    public static final void setItemClickListener(RecyclerView.ViewHolder holder, Function1<? super Integer, Unit> onClick) {
        setItemClickListenerOnHolder(holder, onClick);
    }

    public static final void setItemClickListenerOnHolder(RecyclerView.ViewHolder holder, Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        holder.itemView.setOnClickListener(new ViewHolderClickListener(holder, onClick, 1));
    }

    /**
     * Scales the bitmap to cover targetWidth by targetHeight while keeping its aspect, then
     * centers it so the overflow is cut evenly on both sides. The height parameter comes before
     * the width.
     */
    public static final Bitmap centerCrop(Bitmap bitmap, int targetHeight, int targetWidth) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The larger ratio makes both sides at least the target size: 200 by 100 into 100 by 100
        // gives ratios 0.5 and 1.0, scale 1.0, left -50 and top 0, so the middle 100 columns
        // remain.
        float max = Math.max(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
        float scaledWidth = ((float) width) * max;
        float scaledHeight = ((float) height) * max;
        float left = (((float) targetWidth) - scaledWidth) / 2.0f;
        float top = (((float) targetHeight) - scaledHeight) / 2.0f;
        RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, config);
        // The source is first copied to ARGB_8888, then drawn scaled into rectF with no Paint;
        // anything outside the new canvas is clipped.
        new Canvas(createBitmap).drawBitmap(bitmap.copy(config, false), null, rectF, null);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "dest");
        return createBitmap;
    }

    public static final ColorStateList createColorStateList(int color) {
        // The first state set matches state 16842919 and gets the color at alpha 130 of 255; the
        // second matches its absence and gets the color unchanged. The first set that matches
        // wins.
        return new ColorStateList(new int[][]{new int[]{16842919}, new int[]{-16842919}}, new int[]{ColorUtils.setAlphaComponent(color, 130), color});
    }

    /** Measures the view at exactly width by height and lays it out there, as a view drawn off screen needs. */
    public static final void measureAndLayout(View view, int width, int height) {
        measureExactly(view, width, height);
        view.layout(0, 0, width, height);
    }

    /** captureBitmap under the name the selfie overlays call it by. */
    public static final Bitmap toBitmap(View view) {
        return captureBitmap(view);
    }

    /** The spinner an image shows while it loads: the progress drawable with its defaults. */
    public static final Drawable placeholderDrawable(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the radius, stroke width and colors all take their
        // defaults and the zero and null arguments are ignored.
        return createProgressDrawable$default(context, 0, 0, null, 14);
    }
}
