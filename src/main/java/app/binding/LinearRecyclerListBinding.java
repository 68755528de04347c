/*
 * Wraps a LinearLayout root and the RecyclerView inside it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Two LinearLayout parameters come first. The root field takes the first one, rootView, and
   * getRoot returns it.
   */
  public LinearRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
