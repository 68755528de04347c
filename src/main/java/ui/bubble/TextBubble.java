/*
 * Builds a bubble view from a layout, gives it a white BubbleDrawable background with padding
 * taken from the mask, and renders the view into a bitmap on request. setContent can swap the view
 * inside the rotation layout, after which the text view reference is refreshed or cleared.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * Generates bitmaps of text dialogs.
 */
public class TextBubble {
    public final Context context;
    public ViewGroup container;
    public RotationLayout rotationLayout;
    public TextView textView;
    public BubbleDrawable bubbleDrawable;

    public TextBubble(Context context) {
        this.context = context;
        bubbleDrawable = new BubbleDrawable(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the layout's first child must be the RotationLayout, which is
        // cast next.
        container = (ViewGroup) inflater.inflate(R.layout.amu_text_bubble, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.amu_text);
        bubbleDrawable.tintColour = Color.WHITE;
        setBubbleBackground(bubbleDrawable);
        // Skipped when the layout has no text view with that id.
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    /**
     * Render bubble into a bitmap
     */
    public Bitmap renderBitmap() {
        // A size of zero with UNSPECIFIED lets the container take its natural content size.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(measureSpec, measureSpec);

        int measuredWidth = container.getMeasuredWidth();
        int measuredHeight = container.getMeasuredHeight();

        // The container has no parent to lay it out, so it is placed at the origin here before
        // drawing.
        container.layout(0, 0, measuredWidth, measuredHeight);

        // A zero measured width or height makes createBitmap throw IllegalArgumentException.
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        // Cleared to transparent so pixels outside the bubble shape stay see-through.
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);
        container.draw(canvas);
        return r;
    }

    /**
     * Sets the background bubble.
     * @param drawable Drawable to use as the background.
     */
    public void setBubbleBackground(Drawable drawable) {
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect padding = new Rect();
            ((BubbleDrawable) drawable).maskDrawable.getPadding(padding);
            container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            // Without a background the content touches the container edges.
            container.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Sets the content view.
     * @param view content view.
     */
    public void setContent(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        View potentialTextView = rotationLayout.findViewById(R.id.amu_text);
        // Null when the new content has no TextView with that id.
        textView = potentialTextView instanceof TextView ? (TextView) potentialTextView : null;
    }
}
