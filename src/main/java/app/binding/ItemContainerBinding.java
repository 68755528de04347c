/*
 * Lets one binding type stand for several row and container layouts. Each constructor writes a
 * fixed variant number and stores its views in the Object fields rootView, rowIcon and rowTitle,
 * whose real types depend on that number. getRoot and the typed getters switch on the variant and
 * cast, so a getter only works for variants whose constructor stored a matching type; a mismatch
 * fails with a ClassCastException. Variant 7 also copies its two nested settings-row bindings into
 * the extra named fields.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.shared.components.CheckableImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemContainerBinding implements ViewBinding {
  // Selects which layout this binding holds; the types of the other fields depend on it.
  public final int variant;

  public final Object rootView;

  public final Object rowIcon;

  public final Object rowTitle;

  public ItemContainerBinding(View rootView, ImageView rowIcon, TextView rowTitle) {
    variant = 0;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  /** The notification rows of profile set-up (variant 7): the live-tracking row is the second one. */
  public SettingsItemBinding getLiveTrackingUpdates() {
    // Only for variant 7, where rowTitle holds a SettingsItemBinding; in variant 0, for instance,
    // it holds a TextView and the cast throws ClassCastException.
    return (SettingsItemBinding) rowTitle;
  }

  @Override
  public View getRoot() {
    // The root's type follows the variant: e.g. variant 2 casts rootView to RelativeLayout and
    // variant 4 to CardView, while a variant-9 binding falls to the default and gets rootView as a
    // plain View.
    switch (variant) {
      case 0:
        return (View) rootView;
      case 1:
        return (CoordinatorLayout) rowTitle;
      case 2:
        return (RelativeLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (CardView) rootView;
      case 5:
        return getLinearRoot();
      case 6:
        return getFrameRoot();
      case 7:
        return getLinearRoot();
      case 8:
        return getFrameRoot();
      default:
        return (View) rootView;
    }
  }

  /**
   * Both paths cast rootView, so this only works when the stored root really is a FrameLayout;
   * otherwise the cast throws.
   */
  public FrameLayout getFrameRoot() {
    switch (variant) {
      case 6:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Suits variants 5 and 7, whose constructors take a LinearLayout root; for a RelativeLayout,
   * CardView or ConstraintLayout root the cast throws.
   */
  public LinearLayout getLinearRoot() {
    switch (variant) {
      case 5:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public ItemContainerBinding(View rootView, CheckableImageView rowIcon, CheckedTextView rowTitle) {
    variant = 9;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  public ItemContainerBinding(LinearLayout rootView, SettingsItemBinding rowIcon,
      SettingsItemBinding rowTitle) {
    variant = 7;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
    // These four fields are assigned only here, so in every other variant they stay null.
    this.second = this.primaryItem = rowIcon;
    this.third = this.secondaryItem = rowTitle;
  }

  /**
   * The rows of variant 7 (the notification rows of profile set-up) under the names its page reads
   * them by: general updates (second, primaryItem), then live tracking (third, secondaryItem).
   */
  public Object second, third, primaryItem, secondaryItem;

  /** {@link #getLinearRoot()} under the name the set-up page reads it by. */
  public LinearLayout getLinearLayout() {
    return getLinearRoot();
  }

  public ItemContainerBinding(LinearLayout rootView, EventButton rowIcon, Space rowTitle) {
    variant = 5;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  public ItemContainerBinding(RelativeLayout rootView, ImageView rowIcon, TextView rowTitle) {
    variant = 2;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  public ItemContainerBinding(CardView rootView, ImageView rowIcon, TextView rowTitle) {
    variant = 4;
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  /**
   * Unlike the other constructors, the title comes before the icon, so callers must mind the
   * argument order even though both views end up in the fields of the same name.
   */
  public ItemContainerBinding(ConstraintLayout rootView, TextView rowTitle, ImageView rowIcon) {
    variant = 3;
    this.rootView = rootView;
    this.rowTitle = rowTitle;
    this.rowIcon = rowIcon;
  }
}
