/*
 * Reacts to LiveData values observed by MainActivity; the integer type chosen at construction
 * decides how each value is read and which activity or view-model call follows. The cases cover
 * refreshing bottom navigation, sending profile data to analytics and the crash reporter, showing
 * network errors, closing the activity, opening profile setup, handling notification actions and
 * opening a participant. Cases that read obj cast it to the type they expect, so each instance
 * must observe a LiveData of the matching element type. Every navigation here goes through
 * ViewUtils.navigateSafely with the activity's NavController.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.analytics.FirebaseTracker;
import app.analytics.UserProperty;
import app.article.bind.ArticleDataSource;
import app.dialogs.Snackbar;
import app.event.EventSelection;
import app.navigation.ArticleBottomSheetArgs;
import app.navigation.TrackingDirections;
import app.navigation.ViewUtils;
import app.network.NetworkErrorType;

import android.app.Activity;

import com.mylaps.eventapp.fivekada.R;

import java.time.LocalDate;
import java.time.Period;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.shared.data.model.NetworkError;

// One observer class for several of the activity's observers; type selects the behaviour
public final class MainActivityObserver implements Observer {
    /**
     * Values 0 to 6 select their own cases; any other value falls to the participant navigation
     * branch.
     */
    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Uses the emitted Event itself, unlike case 1, which ignores the value and
                // rereads the selected event.
                mainActivity.updateBottomNav((Event) obj);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The emitted value is ignored, so a change from any source can trigger a refresh
                // from EventSelection's current selection.
                mainActivity.updateBottomNav(EventSelection.selectedEventLive.getValue());
                return;
            }
            case 2: {
                String roleName;
                MainActivity mainActivity = this.activity;
                // A null profile means signed out: only event_id (when an event is selected) and
                // signed_in=false are sent.
                Profile profile = (Profile) obj;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainViewModel viewModel = mainActivity.getViewModel();
                Objects.requireNonNull(viewModel);
                // event_id is refreshed first, and only while an event is selected and its id is
                // not null.
                if (EventSelection.hasSelectedEvent()) {
                    ArticleDataSource articleDataSource = viewModel.analyticsTracker;
                    Long selectedEventId = EventSelection.getSelectedEventId();
                    Objects.requireNonNull(articleDataSource);
                    if (selectedEventId != null) {
                        FirebaseTracker firebaseTracker = articleDataSource.tracker;
                        firebaseTracker.setUserProperty(new UserProperty("event_id", selectedEventId.toString(), null, 4));
                    }
                }
                ArticleDataSource articleDataSource2 = viewModel.analyticsTracker;
                // signed_in is sent in both states, as the text true or false.
                boolean signedIn = profile != null;
                FirebaseTracker firebaseTracker2 = articleDataSource2.tracker;
                firebaseTracker2.setUserProperty(new UserProperty("signed_in", String.valueOf(signedIn), null, 4));
                if (profile != null) {
                    // The user id is the numeric profile id turned into text.
                    String userId = String.valueOf(profile.id);
                    String email = profile.email;
                    String displayName = profile.getDisplayName();
                    // Identifies the signed-in user to the crash reporter by id, email and display
                    // name.
                    com.bugsnag.android.Bugsnag.getClient().setUser(userId, email, displayName);
                    ArticleDataSource articleDataSource3 = viewModel.analyticsTracker;
                    LocalDate birthDate = profile.birthDate;
                    // Age counts only full years from birth date to today, so a birthday later
                    // this year does not count yet; with no birth date, String.valueOf turns the
                    // null Integer into the text null.
                    Integer age = birthDate != null ? Integer.valueOf(Period.between(birthDate, LocalDate.now()).getYears()) : null;
                    FirebaseTracker firebaseTracker3 = articleDataSource3.tracker;
                    firebaseTracker3.setUserProperty(new UserProperty("age", String.valueOf(age), null, 4));
                    ArticleDataSource articleDataSource4 = viewModel.analyticsTracker;
                    Gender gender = profile.gender;
                    FirebaseTracker firebaseTracker4 = articleDataSource4.tracker;
                    // Gender is sent by its key, and unlike age, a missing gender passes a real
                    // null value.
                    firebaseTracker4.setUserProperty(new UserProperty("gender", gender != null ? gender.getKey() : null, null, 4));
                    ArticleDataSource articleDataSource5 = viewModel.analyticsTracker;
                    String nationality = profile.nationality;
                    // Nationality is sent exactly as stored, null included.
                    articleDataSource5.tracker.setUserProperty(new UserProperty("nationality", nationality, null, 4));
                    ArticleDataSource articleDataSource6 = viewModel.analyticsTracker;
                    Boolean isPrivate = profile.isPrivate;
                    FirebaseTracker firebaseTracker6 = articleDataSource6.tracker;
                    // A null isPrivate is sent as the text null through String.valueOf(Object).
                    firebaseTracker6.setUserProperty(new UserProperty("is_private_account", String.valueOf(isPrivate), null, 4));
                    ArticleDataSource articleDataSource7 = viewModel.analyticsTracker;
                    EventSettings eventSettings = profile.eventSettings;
                    ProfileRole role = eventSettings != null ? eventSettings.role : null;
                    FirebaseTracker firebaseTracker7 = articleDataSource7.tracker;
                    // The role name is lower-cased with Locale.ROOT so the value does not change
                    // with the device language; missing settings or role send null.
                    firebaseTracker7.setUserProperty(new UserProperty("event_role", (role == null || (roleName = role.name()) == null) ? null : roleName.toLowerCase(Locale.ROOT), null, 4));
                    ArticleDataSource articleDataSource8 = viewModel.analyticsTracker;
                    EventSettings eventSettings2 = profile.eventSettings;
                    // Missing event settings default the three subscription flags to false, but a
                    // settings object holding a null flag still sends the text null.
                    Boolean newsletter = eventSettings2 != null ? eventSettings2.newsletter : Boolean.FALSE;
                    FirebaseTracker firebaseTracker8 = articleDataSource8.tracker;
                    firebaseTracker8.setUserProperty(new UserProperty("event_newsletter", String.valueOf(newsletter), null, 4));
                    ArticleDataSource articleDataSource9 = viewModel.analyticsTracker;
                    EventSettings eventSettings3 = profile.eventSettings;
                    Boolean generalUpdates = eventSettings3 != null ? eventSettings3.generalUpdates : Boolean.FALSE;
                    FirebaseTracker firebaseTracker9 = articleDataSource9.tracker;
                    firebaseTracker9.setUserProperty(new UserProperty("event_general_updates", String.valueOf(generalUpdates), null, 4));
                    ArticleDataSource articleDataSource10 = viewModel.analyticsTracker;
                    EventSettings eventSettings4 = profile.eventSettings;
                    Boolean trackingUpdates = eventSettings4 != null ? eventSettings4.trackingUpdates : Boolean.FALSE;
                    FirebaseTracker firebaseTracker10 = articleDataSource10.tracker;
                    firebaseTracker10.setUserProperty(new UserProperty("event_tracking_updates", String.valueOf(trackingUpdates), null, 4));
                }
                // After the properties are sent, notification settings are refreshed from the
                // system notification manager, again only while an event is selected.
                if (EventSelection.hasSelectedEvent()) {
                    mainActivity.getViewModel().setNotificationSettings(androidx.core.app.NotificationManagerCompat.from(mainActivity));
                }
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                NetworkError error = (NetworkError) obj;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // Circuit-breaker errors open their own dialog and skip the snackbar; other errors
                // show the message resolved against the activity, and an error without a message
                // shows nothing.
                if (NetworkErrorType.CIRCUIT_BREAKER.matches(error)) {
                    ViewUtils.navigateSafely(mainActivity.getNavController(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_circuitBreakerDialogFragment));
                    return;
                }
                String message = error.getMessage(mainActivity);
                if (message != null) {
                    Snackbar snackbar = mainActivity.getSnackbar();
                    snackbar.setMessage(message);
                    snackbar.show();
                }
                return;
            }
            case 4: {
                Activity mainActivity = this.activity;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any emitted value closes the activity.
                mainActivity.finish();
                return;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any emitted value opens the profile setup screen.
                ViewUtils.navigateSafely(mainActivity.getNavController(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                NotificationAction action = (NotificationAction) obj;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Each action subtype maps to one destination; an action of any other type, or
                // null, matches no branch and is ignored.
                if (action instanceof NotificationAction.LiveTracking) {
                    androidx.navigation.NavController navController = mainActivity.getNavController();
                    NotificationAction.LiveTracking liveTracking = (NotificationAction.LiveTracking) action;
                    long participantId = liveTracking.participantId;
                    long raceId = liveTracking.raceId;
                    // Opens live tracking for the participant within the given race.
                    ViewUtils.navigateSafely(navController, new TrackingDirections(participantId, raceId));
                } else if (action instanceof NotificationAction.ParticipantDetail) {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    long participantId = ((NotificationAction.ParticipantDetail) action).participantId;
                    Objects.requireNonNull(viewModel);
                    // Participant detail does not navigate here directly; it starts a coroutine in
                    // the view model's scope with only the participant id.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParticipantDeepLinkCoroutine(viewModel, participantId, null));
                } else if (action instanceof NotificationAction.Dismiss) {
                    // A dismiss action returns to the ranking list.
                    ViewUtils.navigateSafely(mainActivity.getNavController(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_ranking_list));
                } else if (action instanceof NotificationAction.ArticleAction) {
                    androidx.navigation.NavController navController = mainActivity.getNavController();
                    long articleId = ((NotificationAction.ArticleAction) action).articleId;
                    ViewUtils.navigateSafely(navController, new ArticleBottomSheetArgs(articleId));
                }
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                Participant participant = (Participant) obj;
                int i = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The destination comes from the participant's own toDirections; a null value
                // would throw NullPointerException here.
                ViewUtils.navigateSafely(mainActivity.getNavController(), participant.toDirections());
                return;
            }
        }
    }
}
