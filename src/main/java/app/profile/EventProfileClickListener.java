/*
 * Dispatches clicks on the event-mode profile screen by an index fixed at construction. Most
 * branches fire a ProfileViewModel event or call one of its click handlers, so another observer
 * does the actual navigation. The explore branch is the exception: it navigates directly from the
 * fragment. Indices 2, 8 and every unmatched index, including negative ones, all lead to the
 * start-number connect flow. Index 1 logs an analytics event before firing the QR event.
 */
package app.profile;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import app.ext.ExtensionsKt;
import app.navigation.ViewUtils;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileViewModel;

public final class EventProfileClickListener implements View.OnClickListener {
    /**
     * Decides which of the switch branches runs; the value is never checked against a range, so
     * unknown values reach the default branch.
     */
    public final int index;
    public final EventProfileFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EventProfileFragment eventProfileFragment = this.fragment;
                ExtensionsKt.trigger(eventProfileFragment.getViewModel().editProfileEvent);
                return;
            case 1:
                EventProfileFragment eventProfileFragment2 = this.fragment;
                ProfileViewModel viewModel = eventProfileFragment2.getViewModel();
                // Logging comes before triggering showQrEvent, so the QR click is recorded even if
                // handling the event fails.
                viewModel.analytics.logger.log(new LoggedEvent("profile_click_show_qr", new EventParams.EventInfo(0L, null, 3), null, 4));
                ExtensionsKt.trigger(viewModel.showQrEvent);
                return;
            case 2:
                EventProfileFragment eventProfileFragment3 = this.fragment;
                eventProfileFragment3.getViewModel().onConnectStartNumberClick();
                return;
            case 3:
                EventProfileFragment eventProfileFragment4 = this.fragment;
                ExtensionsKt.trigger(eventProfileFragment4.getViewModel().favoritesEvent);
                return;
            case 4:
                EventProfileFragment eventProfileFragment5 = this.fragment;
                eventProfileFragment5.getViewModel().onSettingsClick();
                return;
            case 5:
                EventProfileFragment eventProfileFragment6 = this.fragment;
                eventProfileFragment6.getViewModel().onLogoutClick();
                return;
            case 6:
                EventProfileFragment eventProfileFragment7 = this.fragment;
                ExtensionsKt.trigger(eventProfileFragment7.getViewModel().findParticipantsEvent);
                return;
            case 7:
                EventProfileFragment eventProfileFragment8 = this.fragment;
                // Explore is reached through the fragment's parent context rather than through the
                // view model, so no profile event is raised for it.
                ViewUtils.navigateSafely(eventProfileFragment8.getParentContext(), new ActionOnlyNavDirections(R.id.action_profile_to_explore));
                return;
            // This branch and the default branch repeat case 2, so three index values open the
            // same start-number flow.
            case 8:
                EventProfileFragment eventProfileFragment9 = this.fragment;
                eventProfileFragment9.getViewModel().onConnectStartNumberClick();
                return;
            default:
                EventProfileFragment eventProfileFragment10 = this.fragment;
                eventProfileFragment10.getViewModel().onConnectStartNumberClick();
                return;
        }
    }

    public EventProfileClickListener(EventProfileFragment eventProfileFragment, int i) {
        this.index = i;
        this.fragment = eventProfileFragment;
    }
}
