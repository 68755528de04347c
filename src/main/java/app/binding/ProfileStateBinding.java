/*
 * Binds a profile state card under a FrameLayout root, built by one of two constructors tagged
 * variant 0 and 1 whose parameters follow different layouts. Both constructors fill the same
 * fields. The fields content, secondaryView and rootContainer are typed Object because their views
 * differ by variant. content holds a FrameLayout in variant 0 and a CardView in variant 1.
 * secondaryView and rootContainer share one view, a ConstraintLayout in variant 0 and a TextView
 * in variant 1. getRoot returns the root frame for either variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventProfileStateButton;

public final class ProfileStateBinding implements ViewBinding {
  // Which constructor built this binding; the Object fields hold different views per variant
  public final int variant;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Object content;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final Object secondaryView;

  @NonNull
  public final EventProfileStateButton stateButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /** iconView and secondaryView under the names the tracking pager's participant card reads them by. */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Object rootContainer;

  /**
   * Text fields come from parameters with other names: captionText from titleText, subtitleText
   * from textView, titleText from statusText, valueText from detailText and footerText from
   * emptyStateText. stateButton comes from mainContainer.
   */
  public ProfileStateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull View divider, @NonNull EventProfileStateButton mainContainer,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView iconView,
      @NonNull CardView imageCard, @NonNull TextView titleText,
      @NonNull TextView textView, @NonNull DonutProgress progress,
      @NonNull TextView statusText, @NonNull TextView detailText,
      @NonNull TextView emptyStateText) {
    this.variant = 0;
    this.root = rootView;
    this.content = content;
    this.captionText = titleText;
    this.dividerView = divider;
    this.footerText = emptyStateText;
    this.iconView = iconView;
    this.progress = progress;
    this.secondaryView = innerLayout;
    this.stateButton = mainContainer;
    this.subtitleText = textView;
    this.titleText = statusText;
    this.valueText = detailText;
    this.image = iconView;
    this.rootContainer = innerLayout;
  }

  /**
   * Variant 1 takes its views in another order, with imageCard second and content as a CardView.
   * It maps the text parameters to the same fields as variant 0, so text-setting code works for
   * either variant.
   */
  public ProfileStateBinding(@NonNull FrameLayout rootView, @NonNull CardView imageCard,
      @NonNull View divider, @NonNull TextView titleText,
      @NonNull EventProfileStateButton mainContainer, @NonNull ImageView iconView,
      @NonNull CardView content, @NonNull TextView textView, @NonNull TextView statusText,
      @NonNull TextView detailText, @NonNull DonutProgress progress,
      @NonNull TextView emptyStateText, @NonNull TextView secondaryView) {
    this.variant = 1;
    this.root = rootView;
    this.dividerView = divider;
    this.captionText = titleText;
    this.stateButton = mainContainer;
    this.iconView = iconView;
    this.content = content;
    this.subtitleText = textView;
    this.titleText = statusText;
    this.valueText = detailText;
    this.progress = progress;
    this.footerText = emptyStateText;
    this.secondaryView = secondaryView;
    this.image = iconView;
    this.rootContainer = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both arms delegate to getRootView, which returns root regardless of variant.
    switch (variant) {
      case 0:
        return getRootView();
      default:
        return getRootView();
    }
  }

  @NonNull
  public FrameLayout getRootView() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
