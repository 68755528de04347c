/*
 * Maps an integer index chosen at construction to one reaction of ProfileFragment to a LiveData
 * change. The reactions are toggling the loading overlay, navigating to profile destinations,
 * prompting once for the newsletter, swapping the child profile screen, launching register or
 * login activities, and confirming logout. One class serves all these observers, so each instance
 * runs only its branch and casts the incoming value to the type that branch expects. Navigation
 * goes through ViewUtils.navigateSafely with the fragment's navigator, and activity launches go
 * through launchers held by the fragment. Any unmatched index, including 12 and above, opens
 * favorites.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import nu.veldezo.event_core.databinding.FragmentProfileBinding;
import app.dialog.AlertDialogParams;
import app.event.EventSelection;
import app.ext.ExtensionsKt;
import app.navigation.ViewUtils;
import app.preferences.AppPreferences;
import app.preferences.SaveNewsletterAskedEdit;
import app.register.Customization;
import com.mylaps.eventapp.fivekada.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileFragment;
import nu.veldezo.sportid.login.LoginActivity;
import nu.veldezo.sportid.register.RegisterActivity;

public final class ProfileObserver implements Observer<Object> {
    /**
     * Selects the switch branch; many branches ignore the observed value and use the change purely
     * as a trigger.
     */
    public final int index;
    public final ProfileFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                // The binding is fetched through the fragment's property delegate, with the first
                // entry of bindingDelegates naming the property being read.
                View loadingOverlay = ((FragmentProfileBinding) profileFragment.bindingDelegate.getValue(profileFragment, ProfileFragment.bindingDelegates[0])).loadingOverlay;
                // true shows the overlay (0, View.VISIBLE) and false removes it from layout (8,
                // View.GONE); a null value would fail on unboxing.
                loadingOverlay.setVisibility(!bool.booleanValue() ? 8 : 0);
                return;
            case 1:
                ProfileFragment profileFragment2 = this.fragment;
                ViewUtils.navigateSafely(profileFragment2.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_findParticipantsFragment));
                return;
            case 2:
                ProfileFragment profileFragment3 = this.fragment;
                ViewUtils.navigateSafely(profileFragment3.getNavigator(), new ActionProfileToProfileStartNumberBottomSheetFragment(null));
                return;
            case 3:
                ProfileFragment profileFragment4 = this.fragment;
                ViewUtils.navigateSafely(profileFragment4.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_settingsFragment));
                return;
            case 4:
                ProfileFragment profileFragment5 = this.fragment;
                ViewUtils.navigateSafely(profileFragment5.getNavigator(), new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
                return;
            case 5:
                ProfileFragment profileFragment6 = this.fragment;
                Profile profile = profileFragment6.getViewModel().profile.getValue();
                // A mutable copy of the stored ids is taken because the current event id may be
                // appended and written back below.
                List list = CollectionsKt.toMutableList(AppPreferences.getNewsletterAskedEventIds());
                List<Long> askedEventIds = AppPreferences.getNewsletterAskedEventIds();
                // Ask about the newsletter once per event, only when the profile is not subscribed yet
                if (!askedEventIds.contains(EventSelection.getEventId())) {
                    EventSettings eventSettings;
                    boolean shouldAsk;
                    // A null profile or null event settings counts as "do not ask", so anonymous
                    // users never get the newsletter sheet.
                    if (profile != null && (eventSettings = profile.eventSettings) != null && !eventSettings.newsletterSubscribed) {
                        shouldAsk = true;
                    } else {
                        shouldAsk = false;
                    }
                    if (shouldAsk) {
                        Long eventId = EventSelection.getEventId();
                        ((ArrayList) list).add(eventId);
                        SharedPreferences preferences = AppPreferences.defaultPreferences;
                        // The id is saved before navigating, so the sheet is not offered again for
                        // this event even if navigation does not go through; on the next change
                        // the contains check above skips event 15.
                        ExtensionsKt.editPreferences(preferences, false, new SaveNewsletterAskedEdit(list));
                        ViewUtils.navigateSafely(profileFragment6.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_newsletterBottomSheetFragment));
                    }
                }
                return;
            case 6:
                Fragment profileFragment7 = this.fragment;
                Profile profile2 = (Profile) obj;
                Fragment childFragment;
                // A null profile means signed out and gets the anonymous screen; signed-in users
                // get the event or global screen depending on EventSelection's event mode.
                if (profile2 == null) {
                    childFragment = new AnonymousProfileFragment();
                } else {
                    childFragment = EventSelection.isEventMode() ? new EventProfileFragment() : new GlobalProfileFragment();
                }
                FragmentManager manager = profileFragment7.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // The four animations are, in order, enter, exit, pop-enter and pop-exit.
                transaction.setCustomAnimations(R.animator.nav_default_enter_anim, R.animator.nav_default_exit_anim,
                        R.animator.nav_default_pop_enter_anim, R.animator.nav_default_pop_exit_anim);
                // Replacing, not adding, removes whatever child currently sits in
                // fragmentContainer, so repeated profile emissions never stack screens.
                transaction.replace(R.id.fragmentContainer, childFragment);
                // commit schedules the transaction asynchronously rather than running it
                // immediately.
                transaction.commit();
                return;
            case 7:
                ProfileFragment profileFragment8 = this.fragment;
                ActivityResultLauncher<Intent> registerLauncher = profileFragment8.registerLauncher;
                FragmentActivity activity = profileFragment8.requireActivity();
                Integer primaryColor = EventSelection.getPrimaryColor();
                // The primary color and the bounce enter/exit animation pair are passed to the
                // launched activity, so the register screen matches the event's theme.
                Customization customization = new Customization(primaryColor,
                        new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit});
                Intent intent = new Intent(activity, RegisterActivity.class);
                intent.putExtra("extra_uses_poe_editor", true);
                intent.putExtra("extra_customization", customization);
                // The result comes back to the callback registered with registerLauncher, not to
                // this observer.
                registerLauncher.launch(intent, null);
                return;
            case 8:
                ProfileFragment profileFragment9 = this.fragment;
                ActivityResultLauncher<Intent> loginLauncher = profileFragment9.loginLauncher;
                FragmentActivity activity2 = profileFragment9.requireActivity();
                Integer primaryColor2 = EventSelection.getPrimaryColor();
                Customization customization2 = new Customization(primaryColor2,
                        new int[]{R.anim.activity_bounce_enter, R.anim.activity_bounce_exit});
                Intent intent2 = new Intent(activity2, LoginActivity.class);
                // Unlike registration, login gets no "extra_uses_poe_editor" flag, only the
                // customization.
                intent2.putExtra("extra_customization", customization2);
                loginLauncher.launch(intent2, null);
                return;
            case 9:
                ProfileFragment profileFragment10 = this.fragment;
                Context context = profileFragment10.requireContext();
                // The dialog icon is tinted with the event's primary color, so it matches the
                // current event's branding.
                AlertDialogParams dialog = new AlertDialogParams(context, 0);
                dialog.setIcon(R.drawable.ic_logout, EventSelection.getPrimaryColor());
                dialog.setTitle(R.string.profile_logout_dialog_title);
                dialog.setMessage(R.string.profile_logout_dialog_message);
                // Only the positive button carries an action, so LogoutConfirmAction runs solely
                // on "yes"; the negative button gets no handler.
                dialog.setPositiveButton(R.string.general_yes, new LogoutConfirmAction(profileFragment10));
                dialog.setNegativeButton(R.string.general_no);
                dialog.show();
                return;
            case 10:
                ProfileFragment profileFragment11 = this.fragment;
                ViewUtils.navigateSafely(profileFragment11.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_profileQrBottomSheetFragment));
                return;
            case 11:
                ProfileFragment profileFragment12 = this.fragment;
                ViewUtils.navigateSafely(profileFragment12.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_editProfile));
                return;
            default:
                // Default branch: every index not listed above leads to favorites.
                ProfileFragment profileFragment13 = this.fragment;
                ViewUtils.navigateSafely(profileFragment13.getNavigator(), new ActionOnlyNavDirections(R.id.action_profile_to_favoritesFragment));
                return;
        }
    }

    public ProfileObserver(ProfileFragment profileFragment, int i) {
        this.index = i;
        this.fragment = profileFragment;
    }
}
