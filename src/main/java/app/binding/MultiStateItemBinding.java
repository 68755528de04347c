/*
 * Serves two row layouts with one class. The first constructor builds layoutVariant 0 around a
 * ConstraintLayout of TextViews. The second builds layoutVariant 1 around a FrameLayout with a
 * profile state button, an image, a donut progress and a sport chip. Fields whose view type
 * differs between the layouts are typed Object, so callers check layoutVariant before casting.
 * getRoot picks the root view according to layoutVariant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

public final class MultiStateItemBinding implements ViewBinding {
  // 0: ConstraintLayout root with text rows, 1: FrameLayout root with profile state views
  public final int layoutVariant;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Object rootFrame;

  @NonNull
  public final Object innerFrame;

  @NonNull
  public final Object divider;

  @NonNull
  public final Object stateButton;

  @NonNull
  public final Object image;

  @NonNull
  public final Object progress;

  @NonNull
  public final Object chip;

  /**
   * In variant 0, every Object field holds a TextView except chip, which holds a Space. Casting
   * rootFrame to FrameLayout in this variant throws ClassCastException.
   */
  public MultiStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView rootFrame, @NonNull TextView innerFrame, @NonNull TextView divider,
      @NonNull TextView stateButton, @NonNull TextView image, @NonNull TextView extraText,
      @NonNull Space chip, @NonNull TextView progress) {
    this.layoutVariant = 0;
    this.root = rootView;
    this.captionText = captionText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootFrame = rootFrame;
    this.innerFrame = innerFrame;
    this.divider = divider;
    this.stateButton = stateButton;
    this.image = image;
    this.chip = chip;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 returns the ConstraintLayout. Any other value casts rootFrame to FrameLayout,
    // which holds only for variant 1.
    switch (layoutVariant) {
      case 0:
        return root;
      default:
        return (FrameLayout) rootFrame;
    }
  }

  /**
   * In variant 1, root is the inner ConstraintLayout passed as rootView, while the outer
   * FrameLayout sits in rootFrame and is what getRoot returns.
   */
  public MultiStateItemBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout innerFrame,
      @NonNull View divider, @NonNull TextView captionText,
      @NonNull EventProfileStateButton stateButton, @NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull CardView card, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull DonutProgress progress, @NonNull SportChip chip) {
    this.layoutVariant = 1;
    this.rootFrame = rootFrame;
    this.innerFrame = innerFrame;
    this.divider = divider;
    this.captionText = captionText;
    this.stateButton = stateButton;
    this.root = rootView;
    this.image = image;
    this.titleText = titleText;
    this.valueText = valueText;
    this.progress = progress;
    this.chip = chip;
  }
}
