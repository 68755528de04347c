/*
 * Holds a list screen's ConstraintLayout root, its RecyclerView and an EventSwipeRefreshLayout,
 * each set once from the constructor's positional arguments.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EventSwipeRefreshLayout refreshLayout;

  /**
   * Of the five arguments, root, recycler and refreshLayout take the first, second and fourth, so
   * the order must match exactly.
   */
  public SwipeRefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EventSwipeRefreshLayout refreshLayout,
      @NonNull CardView sportButton) {
    this.root = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
