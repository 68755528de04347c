/*
 * Binds one of two header layouts with a single class, choosing the layout by which constructor
 * runs. Each constructor records variant 0 or 1, and getRoot switches on that number: variant 0
 * returns the ConstraintLayout held in root, and variant 1 casts rootView back to ScrollView.
 * Fields that hold different view types in the two layouts are typed Object, so callers cast them
 * according to variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

public final class EventHeaderBinding implements androidx.viewbinding.ViewBinding {
    // 0 when the root is the ConstraintLayout, 1 when it is the ScrollView
    public final int variant;
    /**
     * Declared Object because variant 0 stores an ImageView here and variant 1 a ScrollView;
     * likewise footerButton holds a Guideline in variant 0 and an EventButton in variant 1, and
     * button a TextView versus an EventButton.
     */
    public final Object rootView;
    public final Object actionButton;
    public final ConstraintLayout root;
    public final Object checkBox;
    public final Object container;
    public final ImageView avatar;
    public final Object cardView;
    public final Object button;
    public final TextView label;
    public final Object details;
    public final Object footerButton;

    /**
     * Variant 0. root is what getRoot() returns, and rootView holds an ImageView, so it must not be cast
     * to ScrollView here.
     */
    public EventHeaderBinding(ConstraintLayout root, ImageView avatar, View checkBox, View container,
            ImageView rootView, View cardView, ImageView actionButton, TextView label, TextView button,
            Guideline footerButton, TextView details) {
        variant = 0;
        this.root = root;
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.container = container;
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.label = label;
        this.button = button;
        this.footerButton = footerButton;
        this.details = details;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                // Any variant other than 0 lands here; only the variant 1 constructor sets
                // rootView from a ScrollView parameter, so the cast holds for objects that
                // constructor built.
                return (ScrollView) rootView;
        }
    }

    public EventHeaderBinding(ScrollView rootView, EventActionButton actionButton,
            ConstraintLayout root, AppCompatCheckBox checkBox, LinearLayout container,
            ImageView avatar, CardView cardView, EventButton button, TextView label,
            LinearLayout details, EventButton footerButton) {
        variant = 1;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.avatar = avatar;
        this.cardView = cardView;
        this.button = button;
        this.label = label;
        this.details = details;
        this.footerButton = footerButton;
    }
}
