/*
 * Attaches to a LinearLayout an EventProfileClickListener whose index selects the click action, so
 * layout setup needs only one call.
 */
package app.profile;

import android.widget.LinearLayout;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class ClickListenerBinder {

    public static void bindClickListener(EventProfileFragment eventProfileFragment, int i, LinearLayout linearLayout) {
        linearLayout.setOnClickListener(new EventProfileClickListener(eventProfileFragment, i));
    }
}
