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

  /** The text view, under the name the ranking chips read it by. */
  public final TextView name;

  /** The text view and the row, under the names the find-participants race chips read them by. */
  public final TextView label;

  public final LinearLayout row;

  /**
   * Every variant value stores the same three views, and getRoot always returns root, so any int
   * is accepted.
   */
  public ItemRowBinding(LinearLayout root, TextView text, Space space, int variant) {
    this.variant = variant;
    this.name = text;
    this.label = text;
    this.row = root;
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

  /** The ranking chip's row, of the first variant. */
  public ItemRowBinding(LinearLayout root, TextView name, Space space) {
    this(root, name, space, 0);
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
