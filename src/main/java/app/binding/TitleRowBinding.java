/*
 * Holds a title row's linear-layout root with a title and a subtitle. Every constructor branch
 * stores the same three views, so the variant number changes no field, and getRoot and
 * getRootLayout return root for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {
  // Selects which layout this binding holds.
  public final int variant;

  public final LinearLayout root;

  public final TextView title;

  public final TextView subtitle;

  public TitleRowBinding(LinearLayout root, TextView title, TextView subtitle, int variant) {
    this.variant = variant;
    if (variant != 1) {
      if (variant != 2) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        return;
      }
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      return;
    }
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    // All cases meet in getRootLayout; e.g. variant 2 takes the default branch and still gets
    // root.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return root;
      case 1:
        return root;
      default:
        return root;
    }
  }
}
