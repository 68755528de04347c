/*
 * Collects a progress card's views under a FrameLayout root: an EventActionButton, an indicator
 * image, a loading ProgressBar, a container frame and three texts. It also holds two nested
 * bindings, a SessionStateBinding header and a ParticipantItemBinding card. These are stored as
 * bindings rather than views, so callers reach their children through them. The constructor takes
 * thirteen arguments by position and sets each field except root from the parameter of the same
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventActionButton;
import session.SessionStateBinding;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EventActionButton actionButton;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final SessionStateBinding infoHeader;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ParticipantItemBinding sectionCard;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText, statusText and titleText are all TextViews, passed sixth, eleventh and
   * thirteenth. Swapping any two still compiles but leaves the fields on the wrong views.
   */
  public ProgressCardBinding(@NonNull FrameLayout rootView,
      @NonNull EventActionButton actionButton, @NonNull ImageView indicator,
      @NonNull CardView cardView, @NonNull SessionStateBinding infoHeader,
      @NonNull TextView subtitleText, @NonNull ParticipantItemBinding sectionCard,
      @NonNull Guideline guideline, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout container, @NonNull TextView statusText, @NonNull DonutProgress progress,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.infoHeader = infoHeader;
    this.subtitleText = subtitleText;
    this.sectionCard = sectionCard;
    this.loadingProgress = loadingProgress;
    this.container = container;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer frame passed as rootView, not the inner container frame.
    return root;
  }
}
