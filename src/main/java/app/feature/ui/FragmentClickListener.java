/*
 * Routes clicks from many screens through one View.OnClickListener class. Each constructor records
 * the clicked target together with a fixed classId, and onClick switches on that id, casts the
 * target back to its type and performs a single action. The actions are of a few kinds: popping
 * the NavController back stack, invoking a view holder's stored onClick function, dismissing a
 * dialog or snackbar, navigating to another destination, launching a notification-settings
 * coroutine, or finishing an activity. Both fields are final and set only by the constructors, and
 * every constructor pairs its parameter type with the case that casts to it, so each cast in
 * onClick matches.
 */
package app.feature.ui;

import android.app.Activity;
import android.view.View;

import app.dialogs.Snackbar;
import app.ext.ExtensionsKt;
import app.binding.SettingsItemBinding;
import app.filter2.DateRangeViewHolder;
import app.home.holders.EventViewHolder;
import app.navigation.ViewUtils;
import app.participant.EmptyRankingsViewHolder;
import app.profilesetup.SendNotificationSettingsCoroutine;
import app.savedevents.ActionSavedEventsToFilterMap;
import app.viewholder.EmptyNotificationsViewHolder;
import app.viewholders.ClickableViewHolder;
import app.viewholders.DonutClickViewHolder;
import app.viewholders.EventButtonViewHolder;

import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;
import nu.veldezo.event_core.feature.country_list.CountryListFragment;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment;
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment;
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment;
import nu.veldezo.sportid.successmodal.SuccessModalActivity;

/** Shared click listener; {@code classId} selects which target and action are used. */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick, with values 0 to 24 assigned by the constructors, one per
     * target type; 24 has no case label of its own, so it reaches the default branch.
     */
    public final int classId;
    /**
     * The object acted on, held as Object so one class can carry every target type; it must be the
     * type that classId's case casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Runs exactly one branch per click and then returns; no state changes between clicks, so the
     * same listener can be clicked repeatedly.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                {
                    CircuitBreakerDialogFragment fragment = (CircuitBreakerDialogFragment) this.target;
                    // Fetches the MainViewModel through the fragment's delegate and passes its
                    // circuitBreakerRetry to ExtensionsKt.call, so the retry request goes to the
                    // view model and the dialog stays open.
                    ExtensionsKt.call(((MainViewModel) fragment.mainViewModel$delegate.getValue()).circuitBreakerRetry);
                    return;
                }
            case 1:
                {
                    // The NavController comes from the fragment's helper, not from a navController
                    // delegate as in the other back-navigation cases, but the effect is the same
                    // back-stack pop.
                    CountryListFragment fragment = (CountryListFragment) this.target;
                    ((androidx.navigation.NavController) fragment.getHelper().getValue()).popBackStack();
                    return;
                }
            case 2:
                {
                    DateRangeViewHolder holder = (DateRangeViewHolder) this.target;
                    // Invokes onDateRangeChanged with null in place of a range value, so whatever
                    // handles that callback must accept null.
                    holder.onDateRangeChanged.invoke(null);
                    return;
                }
            case 3:
                {
                    EventViewHolder holder = (EventViewHolder) this.target;
                    // Forwards the click to the holder's stored no-argument function; the clicked
                    // View is not passed on, and cases 6, 11, 19, 20 and 21 work the same way for
                    // their holder types.
                    holder.onClick.invoke();
                    return;
                }
            case 4:
                {
                    // Pops the current destination off the fragment's NavController; cases 5, 15,
                    // 16, 17 and 18 repeat this same back navigation for their own fragment types.
                    ImageOverlayFragment fragment = (ImageOverlayFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 5:
                {
                    NotificationsFragment fragment = (NotificationsFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 6:
                {
                    EmptyNotificationsViewHolder holder = (EmptyNotificationsViewHolder) this.target;
                    holder.onClick.invoke();
                    return;
                }
            case 7:
                {
                    // Both the view model and the isLastPage flag are read from the fragment's
                    // delegates at click time, so connect receives the flag as it stands when the
                    // user taps.
                    ProfileSetupGpsFragment fragment = (ProfileSetupGpsFragment) this.target;
                    ((ProfileSetupViewModel) fragment.profileSetupViewModel$delegate.getValue())
                            .connect((Boolean) fragment.isLastPage$delegate.getValue());
                    // The value from isLastPage$delegate is cast to Boolean. Any other type
                    // throws here before connect is reached.
                    return;
                }
            case 8:
                {
                    ProfileSetupNotificationsFragment fragment = (ProfileSetupNotificationsFragment) this.target;
                    // Builds an EventSettings whose only click-dependent entries are the checked
                    // states of the primary and secondary notification toggles; the other eight of
                    // the ten arguments are fixed nulls and falses.
                    ProfileSetupViewModel viewModel = (ProfileSetupViewModel) fragment.profileSetupViewModel$delegate.getValue();
                    EventSettings settings = new EventSettings(null, null, null, null, false, false,
                            ((SwitchMaterial) ((SettingsItemBinding) fragment.getBinding().notifications.primaryItem).toggle).isChecked(),
                            ((SwitchMaterial) ((SettingsItemBinding) fragment.getBinding().notifications.secondaryItem).toggle).isChecked(), false, false);
                    // Launches SendNotificationSettingsCoroutine in the view model's scope with an
                    // empty context and default start, so onClick returns at once, and the work is
                    // tied to the view model's lifetime rather than the fragment's.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendNotificationSettingsCoroutine(viewModel, settings, null));
                    return;
                }
            case 9:
                {
                    ScanQrFragment fragment = (ScanQrFragment) this.target;
                    // This fragment exposes its NavController through getNavController() instead
                    // of a delegate field; case 14 does the same, and both perform a plain
                    // back-stack pop.
                    fragment.getNavController().popBackStack();
                    return;
                }
            case 10:
                {
                    // The local is typed as the base BottomSheetDialogFragment, so dismiss() is called
                    // through that type.
                    BottomSheetDialogFragment fragment = (RankingInfoBottomSheetFragment) this.target;
                    fragment.dismiss();
                    return;
                }
            case 11:
                {
                    EmptyRankingsViewHolder holder = (EmptyRankingsViewHolder) this.target;
                    holder.onClick.invoke();
                    return;
                }
            case 12:
                {
                    SavedEventsFragment fragment = (SavedEventsFragment) this.target;
                    // Navigates from saved events through ViewUtils.navigate with an
                    // ActionSavedEventsToFilterMap built from the arguments null and -1L.
                    ViewUtils.navigate((androidx.navigation.NavController) fragment.navController$delegate.getValue(), new ActionSavedEventsToFilterMap(null, -1L));
                    return;
                }
            case 13:
                {
                    SelfieCreateProfileBottomSheetFragment fragment = (SelfieCreateProfileBottomSheetFragment) this.target;
                    // Navigates with a fixed action id from the selfie bottom sheet toward the
                    // profile destination; ActionOnlyNavDirections carries the id alone, with no
                    // arguments.
                    ViewUtils.navigate((androidx.navigation.NavController) fragment.navController$delegate.getValue(),
                            new androidx.navigation.ActionOnlyNavDirections(R.id.action_selfieCreateProfileBottomSheetFragment_to_profile));
                    return;
                }
            case 14:
                {
                    SettingsFragment fragment = (SettingsFragment) this.target;
                    fragment.getNavController().popBackStack();
                    return;
                }
            case 15:
                {
                    SettingsEditProfileFragment fragment = (SettingsEditProfileFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 16:
                {
                    SettingsFeaturesFragment fragment = (SettingsFeaturesFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 17:
                {
                    SettingsUnitsFragment fragment = (SettingsUnitsFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 18:
                {
                    ShortcutListFragment fragment = (ShortcutListFragment) this.target;
                    ((androidx.navigation.NavController) fragment.navController$delegate.getValue()).popBackStack();
                    return;
                }
            case 19:
                {
                    ClickableViewHolder holder = (ClickableViewHolder) this.target;
                    holder.onClick.invoke();
                    return;
                }
            case 20:
                {
                    DonutClickViewHolder holder = (DonutClickViewHolder) this.target;
                    holder.onClick.invoke();
                    return;
                }
            case 21:
                {
                    EventButtonViewHolder holder = (EventButtonViewHolder) this.target;
                    holder.onClick.invoke();
                    return;
                }
            case 22:
                {
                    Snackbar snackbar = (Snackbar) this.target;
                    // The target is the app's own Snackbar type from app.dialogs, not the Material
                    // one, and this click only dismisses it.
                    snackbar.dismiss();
                    return;
                }
            case 23:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.target;
                    // Runs any caller-supplied no-argument function, which lets callers outside
                    // the fixed list of target types reuse this listener.
                    onClick.invoke();
                    return;
                }
            default:
                {
                    // Reached for classId 24, which only the SuccessModalActivity constructor
                    // sets; any other unmatched id would also land here and fail this cast.
                    Activity activity = (SuccessModalActivity) this.target;
                    activity.finish();
                    return;
                }
        }
    }

    /**
     * Each constructor stores one target type with its case number. A new target needs a new
     * constructor and a matching case with an unused id; otherwise its id falls into the default
     * branch, where the cast to SuccessModalActivity fails.
     */
    public FragmentClickListener(DateRangeViewHolder holder) {
        classId = 2;
        this.target = holder;
    }

    public FragmentClickListener(Snackbar snackbar) {
        classId = 22;
        this.target = snackbar;
    }

    public FragmentClickListener(kotlin.jvm.functions.Function0 onClick) {
        classId = 23;
        this.target = onClick;
    }

    public FragmentClickListener(EventViewHolder holder) {
        classId = 3;
        this.target = holder;
    }

    public FragmentClickListener(EmptyRankingsViewHolder holder) {
        classId = 11;
        this.target = holder;
    }

    public FragmentClickListener(EventButtonViewHolder holder) {
        classId = 21;
        this.target = holder;
    }

    public FragmentClickListener(ClickableViewHolder holder) {
        classId = 19;
        this.target = holder;
    }

    public FragmentClickListener(DonutClickViewHolder holder) {
        classId = 20;
        this.target = holder;
    }

    public FragmentClickListener(CircuitBreakerDialogFragment fragment) {
        classId = 0;
        this.target = fragment;
    }

    public FragmentClickListener(CountryListFragment fragment) {
        classId = 1;
        this.target = fragment;
    }

    public FragmentClickListener(ImageOverlayFragment fragment) {
        classId = 4;
        this.target = fragment;
    }

    public FragmentClickListener(NotificationsFragment fragment) {
        classId = 5;
        this.target = fragment;
    }

    public FragmentClickListener(ProfileSetupGpsFragment fragment) {
        classId = 7;
        this.target = fragment;
    }

    public FragmentClickListener(ProfileSetupNotificationsFragment fragment) {
        classId = 8;
        this.target = fragment;
    }

    public FragmentClickListener(ScanQrFragment fragment) {
        classId = 9;
        this.target = fragment;
    }

    public FragmentClickListener(RankingInfoBottomSheetFragment fragment) {
        classId = 10;
        this.target = fragment;
    }

    public FragmentClickListener(SavedEventsFragment fragment) {
        classId = 12;
        this.target = fragment;
    }

    public FragmentClickListener(SelfieCreateProfileBottomSheetFragment fragment) {
        classId = 13;
        this.target = fragment;
    }

    public FragmentClickListener(SettingsFragment fragment) {
        classId = 14;
        this.target = fragment;
    }

    public FragmentClickListener(SettingsEditProfileFragment fragment) {
        classId = 15;
        this.target = fragment;
    }

    public FragmentClickListener(SettingsFeaturesFragment fragment) {
        classId = 16;
        this.target = fragment;
    }

    public FragmentClickListener(SettingsUnitsFragment fragment) {
        classId = 17;
        this.target = fragment;
    }

    public FragmentClickListener(ShortcutListFragment fragment) {
        classId = 18;
        this.target = fragment;
    }

    /**
     * Id 24 has no case label, so clicks on this listener are handled by the default branch, which
     * finishes the activity.
     */
    public FragmentClickListener(SuccessModalActivity activity) {
        classId = 24;
        this.target = activity;
    }

    public FragmentClickListener(EmptyNotificationsViewHolder holder) {
        classId = 6;
        this.target = holder;
    }
}
