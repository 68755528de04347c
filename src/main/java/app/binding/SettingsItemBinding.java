/*
 * Serves as one binding type for nine settings-style row layouts, numbered 0 to 8. Each
 * constructor fixes the variant and stores its views in six Object fields whose real types depend
 * on that number. bind looks up the children of an existing switch row and builds variant 7;
 * inflateSettingsSwitch and its alias inflateSwitch inflate that row first, and inflateEmpty
 * inflates the empty-state layout and builds variant 2. The lookups fail fast with a
 * NullPointerException naming the first missing id, and the root getters cast by variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding implements ViewBinding {
  // Selects which layout this binding holds; the types of the other fields depend on it.
  public final int variant;

  public final Object rootView;

  public final Object root;

  public final Object divider;

  public final Object title;

  public final Object icon;

  public final Object toggle;

  public SettingsItemBinding(LinearLayout rootView, View divider, TextView title,
      RecyclerView toggle, LinearLayout root, TextView icon) {
    variant = 0;
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.toggle = toggle;
    this.root = root;
    this.icon = icon;
  }

  /**
   * view must be a RelativeLayout, and the cast runs before any lookup. id moves forward before
   * each lookup, so on failure it names the first missing child: with divider and icon found but
   * title missing, the message names R.id.title.
   */
  public static SettingsItemBinding bind(View view) {
    RelativeLayout layout = (RelativeLayout) view;
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(view, R.id.divider);
    if (divider != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
      if (icon != null) {
        id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
          id = R.id.toggle;
          SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.toggle);
          if (toggle != null) {
            // Matches the variant-7 constructor, with the same layout passed as both rootView and
            // root.
            return new SettingsItemBinding(layout, layout, divider, icon, title, toggle);
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the tracked id into the
    // resource name shown in the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static SettingsItemBinding inflateEmpty(LayoutInflater inflater, ViewGroup group,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the inflated row itself rather
    // than the parent. group must be non-null when attachToParent is true, or addView throws.
    View view = inflater.inflate(R.layout.item_empty, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    int id = R.id.button;
    EventButton button = (EventButton) ViewBindings.findChildViewById(view, R.id.button);
    if (button != null) {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content);
      if (content != null) {
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
          id = R.id.message;
          TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
          if (message != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
              // Goes to the variant-2 constructor, which puts the inflated view in root and the
              // content layout in rootView, so getRoot, through getConstraintRoot case 2, returns
              // the inflated view. The message text lands in title and the title text in icon.
              return new SettingsItemBinding((ConstraintLayout) view, button, content, icon,
                  message, title);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static SettingsItemBinding inflateSettingsSwitch(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_settings_switch, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    // If a child is missing, bind throws after the row has already been added to group when
    // attachToParent is true.
    return bind(view);
  }

  /** The value text of a value-button row (variant 8, where it stands in {@link #icon}). */
  public TextView getMessage() {
    // The cast holds for variants 0, 1, 2, 3, 4 and 8, whose icon is a TextView. In variants 5 and
    // 7 icon is an ImageView and in 6 a CardView, so the cast throws. In variant 2 this returns
    // the title text.
    return (TextView) icon;
  }

  /** {@link #inflateSettingsSwitch} under the name the settings adapter calls. */
  public static SettingsItemBinding inflateSwitch(LayoutInflater inflater, ViewGroup group,
      boolean attachToParent) {
    return inflateSettingsSwitch(inflater, group, attachToParent);
  }

  @Override
  public View getRoot() {
    // The getter is chosen by variant: e.g. variant 5 casts rootView to FrameLayout directly,
    // variant 2 goes through getConstraintRoot and gets root rather than rootView, and variant 8
    // falls to the default and takes getRelativeRoot.
    switch (variant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getLinearRoot();
      case 4:
        return getLinearRoot();
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return getConstraintRoot();
      case 7:
        return getRelativeRoot();
      default:
        return getRelativeRoot();
    }
  }

  /**
   * Suits variants 0, 3 and 4. Variant 2 also stores a LinearLayout in rootView, but there it is
   * the content layout, not the row's root.
   */
  public LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Suits variants 7 and 8, whose rootView is a RelativeLayout; a non-null root from any other
   * variant throws ClassCastException.
   */
  public RelativeLayout getRelativeRoot() {
    switch (variant) {
      case 7:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /** {@link #getRelativeRoot()} under the name the set-up page reads it by. */
  public RelativeLayout getRelativeLayout() {
    return getRelativeRoot();
  }

  /**
   * Variant 2 is the exception: its ConstraintLayout sits in root, not rootView. Variants 1 and 6
   * keep it in rootView, and 6 is served by the default case.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 8 keeps an ImageView in root and a RelativeLayout in toggle; the trailing TextView
   * goes to icon, where getMessage reads it.
   */
  public SettingsItemBinding(RelativeLayout rootView, ImageView root, RelativeLayout toggle,
      View divider, TextView title, TextView icon) {
    variant = 8;
    this.rootView = rootView;
    this.root = root;
    this.toggle = toggle;
    this.divider = divider;
    this.title = title;
    this.icon = icon;
  }

  public SettingsItemBinding(FrameLayout rootView, ImageView root, ProgressBar divider,
      FrameLayout title, ImageView icon, FrameLayout toggle) {
    variant = 5;
    this.rootView = rootView;
    this.root = root;
    this.divider = divider;
    this.title = title;
    this.icon = icon;
    this.toggle = toggle;
  }

  public SettingsItemBinding(LinearLayout rootView, ImageView divider, Slider toggle,
      LinearLayout root, TextView title, TextView icon) {
    variant = 4;
    this.rootView = rootView;
    this.divider = divider;
    this.toggle = toggle;
    this.root = root;
    this.title = title;
    this.icon = icon;
  }

  public SettingsItemBinding(RelativeLayout rootView, RelativeLayout root, View divider,
      ImageView icon, TextView title, SwitchMaterial toggle) {
    variant = 7;
    this.rootView = rootView;
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  public SettingsItemBinding(ConstraintLayout rootView, ImageView root, TextView title,
      ImageView divider, CardView toggle, TextView icon) {
    variant = 1;
    this.rootView = rootView;
    this.root = root;
    this.title = title;
    this.divider = divider;
    this.toggle = toggle;
    this.icon = icon;
  }

  /**
   * Same field layout as variant 4, except that toggle holds a RangeSlider instead of a Slider.
   */
  public SettingsItemBinding(LinearLayout rootView, ImageView divider, RangeSlider toggle,
      LinearLayout root, TextView title, TextView icon) {
    variant = 3;
    this.rootView = rootView;
    this.divider = divider;
    this.toggle = toggle;
    this.root = root;
    this.title = title;
    this.icon = icon;
  }

  public SettingsItemBinding(ConstraintLayout rootView, ImageView root, ImageView divider,
      CardView icon, TextView title, DonutProgress toggle) {
    variant = 6;
    this.rootView = rootView;
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  /**
   * The only constructor whose first parameter fills root instead of rootView; getConstraintRoot
   * and getRoot depend on this for variant 2.
   */
  public SettingsItemBinding(ConstraintLayout root, EventButton divider, LinearLayout rootView,
      ImageView toggle, TextView title, TextView icon) {
    variant = 2;
    this.root = root;
    this.divider = divider;
    this.rootView = rootView;
    this.toggle = toggle;
    this.title = title;
    this.icon = icon;
  }
}
