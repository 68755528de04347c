/*
 * Keeps the constraint-layout root and the primary and secondary buttons of a two-button layout,
 * storing the references it receives; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import nu.veldezo.event_core.components.EventButton;

import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EventButton primaryButton;

    public final EventButton secondaryButton;

    /**
     * Both buttons are EventButton, the second and seventh arguments, so swapping them compiles
     * but wires each field to the other button.
     */
    public GuidelineBinding(ConstraintLayout root, EventButton primaryButton,
            Guideline guideline, CardView buttonLayout, CardView readingLayout,
            CardView readingSection, EventButton secondaryButton, TextView text, TextView title) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
