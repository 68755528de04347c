package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
  // Selects which layout this binding holds.
  public final int variant;

  public final LinearLayout root;

  public final TextView text;

  public final Space space;

  /**
   * Every variant value stores the same three views, and getRoot always returns root, so any int
   * is accepted.
   */
  public ItemRowBinding(LinearLayout root, TextView text, Space space, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.root = root;
      this.text = text;
      this.space = space;
      return;
    }
    this.root = root;
    this.text = text;
    this.space = space;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
