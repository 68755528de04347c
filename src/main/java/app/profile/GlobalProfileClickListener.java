/*
 * Handles clicks on the global, non-event profile screen, with an index fixed at construction
 * selecting the action. Indices 0 to 3 go through the ProfileViewModel: events for editing and
 * favorites, and handlers for settings and logout. Any other index navigates straight away through
 * the fragment's launcher to the events filter map.
 */
package app.profile;

import android.view.View;

import androidx.navigation.NavController;

import app.ext.ExtensionsKt;
import app.navigation.EventsFilterMapArgs;
import app.navigation.ViewUtils;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;

public final class GlobalProfileClickListener implements View.OnClickListener {
    public final int index;
    public final GlobalProfileFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GlobalProfileFragment globalProfileFragment = this.fragment;
                // Only fires the event; observers of editProfileEvent perform the navigation to
                // the edit screen.
                ExtensionsKt.trigger(globalProfileFragment.getViewModel().editProfileEvent);
                return;
            case 1:
                GlobalProfileFragment globalProfileFragment2 = this.fragment;
                ExtensionsKt.trigger(globalProfileFragment2.getViewModel().favoritesEvent);
                return;
            case 2:
                GlobalProfileFragment globalProfileFragment3 = this.fragment;
                globalProfileFragment3.getViewModel().onSettingsClick();
                return;
            case 3:
                GlobalProfileFragment globalProfileFragment4 = this.fragment;
                globalProfileFragment4.getViewModel().onLogoutClick();
                return;
            default:
                GlobalProfileFragment globalProfileFragment5 = this.fragment;
                // Reached by every unmatched index, including values above 4 and negatives, and
                // the only branch that bypasses the view model.
                ViewUtils.navigateSafely(globalProfileFragment5.getLauncher(), new EventsFilterMapArgs(null, -1L));
                return;
        }
    }

    public GlobalProfileClickListener(GlobalProfileFragment globalProfileFragment, int i) {
        this.index = i;
        this.fragment = globalProfileFragment;
    }
}
