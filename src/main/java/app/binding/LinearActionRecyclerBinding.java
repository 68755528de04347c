package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * Holds a vertical or horizontal LinearLayout root together with an EventActionButton and a
 * RecyclerView, set once from the constructor's three arguments.
 */
public final class LinearActionRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final RecyclerView recycler;

  public LinearActionRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull RecyclerView recycler) {
    // getRoot returns this first argument, so attaching the binding attaches the whole linear
    // layout.
    this.root = rootView;
    this.actionButton = actionButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
