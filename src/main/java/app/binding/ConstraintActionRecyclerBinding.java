/*
 * Wraps a constraint-layout root, its EventActionButton and its RecyclerView in one object, so
 * screen code reaches these views as fields instead of looking each one up by ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;

public final class ConstraintActionRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final RecyclerView recycler;

  public ConstraintActionRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull RecyclerView recycler,
      @NonNull LinearLayout formContainer) {
    // Each field is final and assigned once here, so the binding points at the same views for its
    // whole lifetime.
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
