/*
 * Holds the views of a card row (a constraint-layout root with an image, a title and a subtitle),
 * so callers reach them as typed fields instead of looking them up by id. The constructor only
 * stores the references it is given, and getRoot, getRootLayout and getIcon all read back those
 * stored fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  // Selects which layout this binding holds.
  public final int variant;

  public final ConstraintLayout root;

  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  public CardBinding(ConstraintLayout root, CardView card, ImageView image, TextView title,
      TextView subtitle, int variant) {
    this.variant = variant;
    // Both branches store the same four views, so the variant number changes no stored field.
    if (variant != 2) {
      this.root = root;
      this.image = image;
      this.title = title;
      this.subtitle = subtitle;
      return;
    }
    this.root = root;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    // Every case ends in getRootLayout, so variant 0, 1 or any other number all return the same
    // root layout.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public ConstraintLayout getRootLayout() {
    switch (variant) {
      case 0:
        return root;
      case 1:
        return root;
      default:
        return root;
    }
  }

  /** The image under the name the shortcut rows read it by. */
  public ImageView getIcon() {
    return image;
  }
}
