/*
 * Keeps the views of a list section under a constraint layout: two EventButtons, a caption, an
 * indicator image and a loading ProgressBar. The constructor takes twelve views by position and
 * stores the root plus five others in final fields. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

public final class EventButtonListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EventButton actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final EventButton navigationButton;

  /**
   * actionButton and navigationButton are both EventButton, passed second and eleventh. Swapping
   * them compiles but makes each field refer to the other button.
   */
  public EventButtonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton actionButton, @NonNull TextView captionText,
      @NonNull TextView emptyText, @NonNull View divider, @NonNull View endGuide,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ImageView indicator,
      @NonNull ProgressBar loadingProgress, @NonNull EventButton navigationButton,
      @NonNull LinearLayout summary) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.indicator = indicator;
    this.loadingProgress = loadingProgress;
    this.navigationButton = navigationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
