/*
 * Serves as one binding type for five layouts, numbered 0 to 4, one of them holding a map view.
 * Each constructor fixes the variant and stores its views in Object fields whose real types depend
 * on that number. bind looks up six children of an existing constraint-layout view, throws a
 * NullPointerException naming the first missing id, and builds variant 4. getRoot returns the
 * LinearLayout root for variant 0 and goes through getConstraintRoot for every other variant.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StartNumberBinding implements ViewBinding {
  // Selects which layout this binding holds; the types of the other fields depend on it.
  public final int variant;

  public final Object rootView;

  public final Object statusIcon;

  public final Object description;

  public final Object startNumberCard;

  public final Object iconContainer;

  public final Object startNumberInput;

  public final Object eventName;

  /**
   * Variant 3 keeps a CardView in description and TextViews in iconContainer, startNumberCard and
   * startNumberInput.
   */
  public StartNumberBinding(ConstraintLayout rootView, CardView description, TextView eventName,
      ImageView statusIcon, TextView iconContainer, TextView startNumberCard,
      TextView startNumberInput) {
    variant = 3;
    this.rootView = rootView;
    this.description = description;
    this.eventName = eventName;
    this.statusIcon = statusIcon;
    this.iconContainer = iconContainer;
    this.startNumberCard = startNumberCard;
    this.startNumberInput = startNumberInput;
  }

  /**
   * view must be a ConstraintLayout, but that cast runs only after every lookup succeeds, so a
   * missing child is reported before a wrong root type. id moves forward before each lookup: with
   * description and eventName found but iconContainer missing, the message names
   * R.id.iconContainer.
   */
  public static StartNumberBinding bind(View view) {
    int id = R.id.description;
    TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
    if (description != null) {
      id = R.id.eventName;
      TextView eventName = (TextView) ViewBindings.findChildViewById(view, R.id.eventName);
      if (eventName != null) {
        id = R.id.iconContainer;
        FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.iconContainer);
        if (iconContainer != null) {
          id = R.id.startNumberCard;
          CardView startNumberCard = (CardView) ViewBindings.findChildViewById(view, R.id.startNumberCard);
          if (startNumberCard != null) {
            id = R.id.startNumberInput;
            AppCompatEditText startNumberInput =
                (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.startNumberInput);
            if (startNumberInput != null) {
              id = R.id.statusIcon;
              ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.statusIcon);
              if (statusIcon != null) {
                // Only the variant-4 constructor accepts these argument types in this order, so
                // each view lands in the field of the same name.
                return new StartNumberBinding((ConstraintLayout) view, description, eventName,
                    iconContainer, startNumberCard, startNumberInput, statusIcon);
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; getResourceName turns the tracked id into the name
    // printed in the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    // Variant 0 is the only one with a LinearLayout root; variants 1 to 4 and any other number go
    // to getConstraintRoot.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Every case casts rootView, so calling this on a variant-0 binding throws ClassCastException,
   * because that root is a LinearLayout.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 0 puts an EditText in startNumberCard and a RelativeLayout in startNumberInput, so
   * code reading these Object fields must cast according to variant, not by field name.
   */
  public StartNumberBinding(LinearLayout rootView, ImageView statusIcon, LinearLayout description,
      EditText startNumberCard, ImageView iconContainer, RelativeLayout startNumberInput,
      LinearLayout eventName) {
    variant = 0;
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.description = description;
    this.startNumberCard = startNumberCard;
    this.iconContainer = iconContainer;
    this.startNumberInput = startNumberInput;
    this.eventName = eventName;
  }

  public StartNumberBinding(ConstraintLayout rootView, EventButton description,
      ImageView statusIcon, CardView eventName, Space iconContainer, TextView startNumberCard,
      TextView startNumberInput) {
    variant = 1;
    this.rootView = rootView;
    this.description = description;
    this.statusIcon = statusIcon;
    this.eventName = eventName;
    this.iconContainer = iconContainer;
    this.startNumberCard = startNumberCard;
    this.startNumberInput = startNumberInput;
  }

  /**
   * Differs from variant 1 in that statusIcon holds a MapView instead of an ImageView; eventName
   * is a CardView in both.
   */
  public StartNumberBinding(ConstraintLayout rootView, EventButton description, CardView eventName,
      MapView statusIcon, Space iconContainer, TextView startNumberCard,
      TextView startNumberInput) {
    variant = 2;
    this.rootView = rootView;
    this.description = description;
    this.eventName = eventName;
    this.statusIcon = statusIcon;
    this.iconContainer = iconContainer;
    this.startNumberCard = startNumberCard;
    this.startNumberInput = startNumberInput;
  }

  public StartNumberBinding(ConstraintLayout rootView, TextView description, TextView eventName,
      FrameLayout iconContainer, CardView startNumberCard, AppCompatEditText startNumberInput,
      ImageView statusIcon) {
    variant = 4;
    this.rootView = rootView;
    this.description = description;
    this.eventName = eventName;
    this.iconContainer = iconContainer;
    this.startNumberCard = startNumberCard;
    this.startNumberInput = startNumberInput;
    this.statusIcon = statusIcon;
  }
}
