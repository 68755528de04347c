/*
 * Binds a TextView root and a second TextView, and records an int variant naming the layout the
 * binding was created for. Every variant value stores the same two views, and getRoot and
 * getRootView return rootView for any variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView chipText;

  public DualTextBinding(@NonNull TextView rootView, @NonNull TextView chipText, int variant) {
    this.variant = variant;
    // Any int is accepted, including values with no matching case, and both paths assign the same
    // fields.
    if (variant != 1) {
      this.rootView = rootView;
      this.chipText = chipText;
      return;
    }
    this.rootView = rootView;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Case 0 and the default arm both delegate to getRootView, so the result is rootView whatever
    // variant holds.
    switch (variant) {
      case 0:
        return getRootView();
      default:
        return getRootView();
    }
  }

  @NonNull
  public TextView getRootView() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /** The text the notifications list's section header sets. */
  @NonNull
  public TextView getSecondaryText() {
    return chipText;
  }
}
