/*
 * Routes clicks on the anonymous profile screen to its ProfileViewModel, with an integer index
 * picked at construction deciding the reaction. Index 0 opens settings, 1 fires the login event,
 * and any other index logs a create-account analytics event and fires the register event.
 */
package app.profile;

import android.view.View;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.ext.ExtensionsKt;
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileViewModel;

public final class AnonymousProfileClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch in onClick, so one listener class serves
     * several buttons.
     */
    public final int index;
    public final AnonymousProfileFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AnonymousProfileFragment anonymousProfileFragment = this.fragment;
                anonymousProfileFragment.getViewModel().onSettingsClick();
                return;
            case 1:
                AnonymousProfileFragment anonymousProfileFragment2 = this.fragment;
                // Login only fires the view-model event; whatever observes loginEvent performs the
                // actual launch.
                ExtensionsKt.trigger(anonymousProfileFragment2.getViewModel().loginEvent);
                return;
            default:
                AnonymousProfileFragment anonymousProfileFragment3 = this.fragment;
                ProfileViewModel viewModel = anonymousProfileFragment3.getViewModel();
                // The click is logged before registerEvent fires, so the analytics entry is
                // written even if the observer reacting to the event fails.
                viewModel.analytics.logger.log(new LoggedEvent("profile_click_create_account", new EventParams.EventInfo(0L, null, 3), null, 4));
                ExtensionsKt.trigger(viewModel.registerEvent);
                return;
        }
    }

    public AnonymousProfileClickListener(AnonymousProfileFragment anonymousProfileFragment, int i) {
        this.index = i;
        this.fragment = anonymousProfileFragment;
    }
}
