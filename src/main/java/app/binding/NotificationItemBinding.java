/*
 * Binds the notification list's item rows, each built on a CardView root, using one class with
 * three constructors tagged variant 0, 1 and 2. inflate, and its alias inflateGeneral, inflates
 * the general layout, checks its seven child views one by one and builds variant 0.
 * inflateParticipant does the same for the participant layout and builds variant 2. The Object
 * fields guideline, space and titleText hold a different view type per variant, and the getters
 * pass them to the adapter under neutral names. getRoot and getRootView return the card in every
 * variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.mylaps.eventapp.fivekada.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  // Which constructor built this binding; the Object fields hold different views per variant
  public final int variant;

  @NonNull
  public final CardView root;

  /**
   * Holds a Guideline in variants 0 and 1 and an AppCompatButton in variant 2.
   */
  @NonNull
  public final Object guideline;

  @NonNull
  public final ImageView image;

  /**
   * Holds a Space in variants 0 and 1 and the image's CardView container in variant 2.
   */
  @NonNull
  public final Object space;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the title TextView in variants 0 and 2 and an AppCompatButton in variant 1.
   */
  @NonNull
  public final Object titleText;

  public NotificationItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton button,
      @NonNull ImageView image, @NonNull CardView imageContainer, @NonNull ImageView indicator,
      @NonNull TextView captionText, @NonNull TextView timeText, @NonNull TextView titleText) {
    // Variant 2 puts the button into guideline and the image's CardView into space, so
    // getImageContainer returns that card and getButton returns the title TextView.
    this.variant = 2;
    this.root = rootView;
    this.guideline = button;
    this.image = image;
    this.space = imageContainer;
    this.indicator = indicator;
    this.captionText = captionText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row itself, so the lookups below search the
    // row. If a lookup fails after attachToParent added the row, the row stays in parent when the
    // exception is thrown.
    View root = inflater.inflate(R.layout.item_notification_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is moved forward before each lookup, so when the nested checks fall through it names the
    // first view that came back null. For example, if guideline and image are found but indicator
    // is missing, id is R.id.indicator when control reaches the throw.
    int id = R.id.guideline70;
    Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline70);
    if (guideline != null) {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
      if (image != null) {
        id = R.id.indicator;
        ImageView indicator = (ImageView) ViewBindings.findChildViewById(root, R.id.indicator);
        if (indicator != null) {
          id = R.id.message;
          TextView message = (TextView) ViewBindings.findChildViewById(root, R.id.message);
          if (message != null) {
            id = R.id.space;
            Space space = (Space) ViewBindings.findChildViewById(root, R.id.space);
            if (space != null) {
              id = R.id.time;
              TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.time);
              if (time != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                if (title != null) {
                  // The argument types match the variant 0 constructor. Here message becomes
                  // captionText and the Space becomes space.
                  return new NotificationItemBinding((CardView) root, guideline, image, indicator,
                      message, space, time, title);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the ID into its full package:type/name form for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationItemBinding inflateParticipant(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run in the order button, image, imageContainer, indicator, initials, time and title.
    // The first view not found stops the search and is named in the exception.
    int id = R.id.button;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.button);
    if (button != null) {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
      if (image != null) {
        id = R.id.imageContainer;
        CardView imageContainer =
            (CardView) ViewBindings.findChildViewById(root, R.id.imageContainer);
        if (imageContainer != null) {
          id = R.id.indicator;
          ImageView indicator = (ImageView) ViewBindings.findChildViewById(root, R.id.indicator);
          if (indicator != null) {
            id = R.id.initials;
            TextView initials = (TextView) ViewBindings.findChildViewById(root, R.id.initials);
            if (initials != null) {
              id = R.id.time;
              TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.time);
              if (time != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                if (title != null) {
                  // The types here, with AppCompatButton second and CardView fourth, select the
                  // variant 2 constructor, and initials becomes captionText.
                  return new NotificationItemBinding((CardView) root, button, image,
                      imageContainer, indicator, initials, time, title);
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // All three arms delegate to getRootView, which returns the same card for any variant.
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
  public CardView getRootView() {
    switch (variant) {
      case 0:
        return root;
      case 1:
        return root;
      default:
        return root;
    }
  }

  public NotificationItemBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull ImageView indicator, @NonNull TextView captionText,
      @NonNull Space space, @NonNull TextView timeText, @NonNull TextView titleText) {
    // In variant 0, guideline is a Guideline, space is a Space and titleText is the title
    // TextView.
    this.variant = 0;
    this.root = rootView;
    this.guideline = guideline;
    this.image = image;
    this.indicator = indicator;
    this.captionText = captionText;
    this.space = space;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public NotificationItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton button,
      @NonNull Guideline guideline, @NonNull ImageView image, @NonNull ImageView indicator,
      @NonNull Space space, @NonNull TextView captionText, @NonNull TextView timeText) {
    // Variant 1 puts the AppCompatButton into titleText, so getButton returns a button here, while
    // the two texts go to captionText and timeText.
    this.variant = 1;
    this.root = rootView;
    this.titleText = button;
    this.guideline = guideline;
    this.image = image;
    this.indicator = indicator;
    this.space = space;
    this.captionText = captionText;
    this.timeText = timeText;
  }

  /** inflate, under the name the notifications adapter builds the general items by. */
  @NonNull
  public static NotificationItemBinding inflateGeneral(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  // The views under the names the notifications adapter binds them by: the first and second
  // texts, the title or button, and the image's container (the Space in variants 0 and 1).
  @NonNull
  public TextView getFirstText() {
    return captionText;
  }

  @NonNull
  public TextView getSecondText() {
    return timeText;
  }

  @NonNull
  public Object getButton() {
    // The return type is Object because titleText varies by variant. Both TextView and
    // AppCompatButton are TextView subclasses, so a TextView cast holds in every variant.
    return titleText;
  }

  @NonNull
  public View getImageContainer() {
    // The cast holds in all variants because Space and CardView are both View subclasses.
    return (View) space;
  }
}
