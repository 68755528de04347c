/*
 * Inflates one of two horizontal list rows, each a FrameLayout holding a RecyclerView, and wraps
 * the result in a binding that records which row it came from. inflate uses the sponsor list
 * layout and tags its binding 1; inflateAgenda uses the sports list layout and tags its binding 2.
 * Each factory checks that its RecyclerView exists and throws with the resource name if it does
 * not. getRoot and getRootView return the same frame for every variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.fivekada.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalListBinding implements ViewBinding {
  // Which list layout this binding was created for
  public final int variant;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  public HorizontalListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
      int variant) {
    this.variant = variant;
    if (variant != 1) {
      if (variant != 2) {
        this.rootView = rootView;
        this.recycler = recycler;
        return;
      }
      this.rootView = rootView;
      this.recycler = recycler;
      return;
    }
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @NonNull
  public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself rather than parent, so the child lookup below
    // searches the row. If that lookup then fails, a row already added by addView stays attached
    // to parent when the exception is thrown.
    View root = inflater.inflate(R.layout.item_horizontal_sponsor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView recycler =
        (RecyclerView) ViewBindings.findChildViewById(root, R.id.sponsorRecycler);
    if (recycler == null) {
      // getResourceName turns the numeric ID into its package:type/name form, so the message names
      // the missing view.
      String missingId = root.getResources().getResourceName(R.id.sponsorRecycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's top element is a FrameLayout; any other root type would throw
    // ClassCastException here.
    return new HorizontalListBinding((FrameLayout) root, recycler, 1);
  }

  @NonNull
  public static HorizontalListBinding inflateAgenda(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same steps as inflate, but with the sports list layout and a RecyclerView whose ID is
    // recycler.
    View root = inflater.inflate(R.layout.item_horizontal_sports_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
    if (recycler == null) {
      String missingId = root.getResources().getResourceName(R.id.recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HorizontalListBinding((FrameLayout) root, recycler, 2);
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootView();
      case 1:
        return getRootView();
      default:
        return getRootView();
    }
  }

  @NonNull
  public FrameLayout getRootView() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
