/*
 * Gathers the main screen's views, from the swipe-refresh root and app bar down to the event list,
 * the info, button and loading panels and a second swipe-refresh layout. The bottom section is
 * kept as a nested ItemContainerBinding rather than as a view, so its own getRoot and getters
 * reach that section's views. The constructor copies references into final fields, and getRoot
 * returns the outer swipe-refresh layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
  public final EventSwipeRefreshLayout root;

  public final AppBarLayout appBar;

  public final ImageView avatar;

  public final CardView card;

  public final ImageView image;

  public final ConstraintLayout content;

  public final ItemContainerBinding bottomBinding;

  public final RecyclerView eventList;

  public final TextView empty;

  public final TextView footer;

  public final LinearLayout infoPanel;

  public final TextView version;

  public final LinearLayout buttons;

  public final LinearLayout loadingPanel;

  public final EventSwipeRefreshLayout swipeRefreshSecondaryActions;

  /**
   * Twenty-five parameters, many sharing a type (LinearLayout, TextView, RecyclerView,
   * EventSwipeRefreshLayout), so a misplaced argument compiles and silently binds the wrong view.
   */
  public MainScreenBinding(EventSwipeRefreshLayout root, AppBarLayout appBar, ImageView avatar,
      CardView card, ImageView image, ConstraintLayout content, CoordinatorLayout coordinator,
      View accounts, ItemContainerBinding bottomBinding, RecyclerView eventList, TextView empty,
      LinearLayout header, TextView footer, LinearLayout infoPanel, TextView version,
      LinearLayout buttons, TextView subtitle, TextView title, RecyclerView secondaryActionsList,
      FrameLayout fragmentContainer, LinearLayout loadingPanel,
      EventSwipeRefreshLayout swipeRefreshSecondaryActions, CollapsingToolbarLayout toolbar,
      LinearLayout toolbarContent, TextView toolbarTitle) {
    this.root = root;
    this.appBar = appBar;
    this.avatar = avatar;
    this.card = card;
    this.image = image;
    this.content = content;
    this.bottomBinding = bottomBinding;
    this.eventList = eventList;
    this.empty = empty;
    this.footer = footer;
    this.infoPanel = infoPanel;
    this.version = version;
    this.buttons = buttons;
    this.loadingPanel = loadingPanel;
    this.swipeRefreshSecondaryActions = swipeRefreshSecondaryActions;
  }

  @Override
  public View getRoot() {
    // root and swipeRefreshSecondaryActions are both EventSwipeRefreshLayout, and only root is the
    // outermost view returned here.
    return root;
  }
}
