/*
 * Holds the views of a detail screen under a FrameLayout root. These include header, logo and
 * footer images, many text fields, two RecyclerViews, an EventButton, a fragment container, a
 * constraint-layout content area with a Flow helper, and a button row. The constructor receives
 * every view already found and copies them into final public fields. Each field takes the
 * parameter of the same name. Screen code reads the fields directly, and getRoot returns the frame
 * passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView infoText;

  /**
   * itemsRecycler and secondaryRecycler are separate lists, passed tenth and twenty-fifth to the
   * constructor.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView sectionTitleText;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  /**
   * contentLayout is the ConstraintLayout passed thirty-second, not the one passed third as
   * layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View shadowView;

  /**
   * Parameters are positional and many share a type; for example, eleven are TextViews. A swapped
   * pair still compiles but leaves a field pointing at the wrong view, so callers must follow this
   * exact order.
   */
  public DetailScreenBinding2(@NonNull FrameLayout rootView, @NonNull View overlayView,
      @NonNull ConstraintLayout layout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView headerImage,
      @NonNull ImageView iconImage, @NonNull View dividerView, @NonNull TextView infoText,
      @NonNull RecyclerView itemsRecycler, @NonNull EventButton actionButton,
      @NonNull ImageView badgeImage, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull Barrier barrier, @NonNull ImageView logoImage, @NonNull TextView descriptionText,
      @NonNull ImageView avatarImage, @NonNull Guideline guideline, @NonNull CardView card,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView captionText,
      @NonNull View separatorView, @NonNull TextView sectionTitleText,
      @NonNull RecyclerView secondaryRecycler, @NonNull TextView detailText,
      @NonNull LinearLayout detailsContainer, @NonNull View bottomDivider,
      @NonNull NestedScrollView scrollView, @NonNull ImageView footerImage,
      @NonNull TextView footerText, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow flow, @NonNull TextView statusText, @NonNull View spacerView,
      @NonNull LinearLayout buttonContainer, @NonNull View shadowView) {
    // Java requires each final field to be set exactly once before the constructor returns; every
    // assignment below does that from the same-named argument.
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.infoText = infoText;
    this.itemsRecycler = itemsRecycler;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.avatarImage = avatarImage;
    this.fragmentContainer = fragmentContainer;
    this.separatorView = separatorView;
    this.sectionTitleText = sectionTitleText;
    this.secondaryRecycler = secondaryRecycler;
    this.detailText = detailText;
    this.detailsContainer = detailsContainer;
    this.bottomDivider = bottomDivider;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.statusText = statusText;
    this.buttonContainer = buttonContainer;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the outermost frame passed first, not contentLayout, so attaching getRoot() places
    // the frame rather than the inner layout.
    return rootView;
  }
}
