/*
 * Holds a list row's linear-layout root with an icon and a text. All three constructor branches
 * store the same views, so the variant number changes no field. getRoot, getRootLayout and getRow
 * all return that root, and getLabel returns the text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListRowBinding implements ViewBinding {
  // Selects which layout this binding holds.
  public final int variant;

  public final LinearLayout root;

  public final ImageView icon;

  public final TextView text;

  public ListRowBinding(LinearLayout root, ImageView icon, TextView text, int variant) {
    this.variant = variant;
    if (variant != 1) {
      if (variant != 2) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        return;
      }
      this.root = root;
      this.icon = icon;
      this.text = text;
      return;
    }
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public View getRoot() {
    // Each case delegates to getRootLayout, so a header row and an ordinary row both hand back the
    // same root layout.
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

  // The header row (item_events_overview_header) reads its views as row and label.
  public LinearLayout getRow() {
    return root;
  }

  public TextView getLabel() {
    return text;
  }
}
