/*
 * Groups the views of a coordinator-layout screen: a floating action button, an included layout's
 * binding, a frame, a fragment container and a text input. The constructor receives all ten views
 * already found and stores six of them in final fields. getRoot hands back the coordinator layout
 * passed first.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorFabBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final IncludedLayoutBinding keyboard;

  @NonNull
  public final FrameLayout user;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final EditText searchInput;

  public CoordinatorFabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout header,
      @NonNull IncludedLayoutBinding avatar, @NonNull FrameLayout actionButton,
      @NonNull ImageView extraInfoText, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayout content, @NonNull EditText space, @NonNull ImageView titleText) {
    // Fields take their values from parameters with other names: keyboard from avatar, user from
    // actionButton, map from fragmentContainer and searchInput from space. Callers must therefore
    // pass the views in parameter order, not by field name.
    this.root = rootView;
    this.fab = fab;
    this.keyboard = avatar;
    this.user = actionButton;
    this.map = fragmentContainer;
    this.searchInput = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
