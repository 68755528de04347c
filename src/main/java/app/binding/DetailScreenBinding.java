/*
 * Gives a detail screen's code typed, final references to its views, so it never has to look them
 * up by id. The constructor stores the references it receives without checking them, so the caller
 * must pass views already found in the inflated tree. getRoot returns the scroll container, the
 * outermost view of that tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import nu.veldezo.event_core.components.EventButton;

import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
  public final NestedScrollView container;

  public final EventButton actionButton;

  public final FrameLayout contentContainer;

  public final LinearLayout buttonsLayout;

  public final TextView bodyText;

  public final RelativeLayout headerLayout;

  public final ImageView icon;

  public final ImageView iconAction;

  public final ProgressBar loadingIndicator;

  public final TextView noteText;

  public final TextView subtitleText;

  public final RelativeLayout readingLayout;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final TextView footerUrl;

  public final TextView versionNumber;

  /**
   * Several neighbouring parameters share a type (the TextViews, the two RelativeLayouts, the
   * LinearLayouts), so swapping two of them still compiles but binds the wrong view to a field.
   */
  public DetailScreenBinding(NestedScrollView container, EventButton actionButton, TextView label,
      FrameLayout contentContainer, LinearLayout buttonsLayout, TextView bodyText,
      RelativeLayout headerLayout, ImageView icon, ImageView iconAction,
      ProgressBar loadingIndicator, TextView noteText, TextView subtitleText,
      RelativeLayout readingLayout, TextView titleText, LinearLayout contentLayout,
      TextView footerUrl, TextView versionNumber) {
    this.container = container;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.buttonsLayout = buttonsLayout;
    this.bodyText = bodyText;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.iconAction = iconAction;
    this.loadingIndicator = loadingIndicator;
    this.noteText = noteText;
    this.subtitleText = subtitleText;
    this.readingLayout = readingLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerUrl = footerUrl;
    this.versionNumber = versionNumber;
  }

  @Override
  public View getRoot() {
    // The ViewBinding contract expects the outermost view here, which is the scroll container
    // passed first.
    return container;
  }
}
