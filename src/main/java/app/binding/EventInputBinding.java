/*
 * Holds an input row's linear-layout root together with its input field and action button, stored
 * exactly as the constructor receives them; getRoot returns that layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventInput;

import androidx.viewbinding.ViewBinding;

public final class EventInputBinding implements ViewBinding {
    public final LinearLayout root;

    public final EventInput input;

    public final EventActionButton actionButton;

    public EventInputBinding(LinearLayout root, EventInput input, EventActionButton actionButton) {
        this.root = root;
        this.input = input;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
