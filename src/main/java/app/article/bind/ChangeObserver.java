/*
 * Routes observed value changes to one of twenty-seven screen or view-model handlers, chosen by
 * the integer kind that the matching constructor overload fixes alongside its target. Each
 * constructor stores its argument as target with a distinct kind, and onChanged casts both target
 * and the incoming value back to the types that case expects, so kind and target type must always
 * agree. Handlers rebind views, refresh RecyclerView adapters through DiffUtil, start or cancel
 * coroutines in a view-model scope, or launch a follow-up activity. The instance keeps only its
 * two final fields; any other state lives in the target objects.
 */
package app.article.bind;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.mylaps.eventapp.fivekada.R;

import java.time.Duration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.FragmentImageOverlayBinding;
import app.binding.FragmentProfileSetupGpsBinding;
import app.binding.ItemContainerBinding;
import app.binding.SettingsItemBinding;
import app.countrylist.CountryDiffCallback;
import app.countrylist.CountryItem;
import app.countrylist.CountryListAdapter;
import app.dialogs.Snackbar;
import app.event.callbacks.EventsForQueryCoroutine;
import app.event.model.ParticipantStats;
import app.args.ImageOverlayFragmentArgs;
import app.participant.detail.ElapsedDaysUpdater;
import app.participants2.RaceParticipantsCoroutine;
import app.profilesetup.NotificationsSettingsLambda;
import app.program.ui.RaceTimelineAdapter;
import app.register.BaseActivity;
import app.register.Customization;
import app.settings2.UnitDiffCallback;
import app.settings2.UnitSettingsAdapter;
import app.ui.TimeFormatKt;
import androidx.core.content.ContextCompat;
import app.register.ImageUploadConfig;
import contact.ViewClickListener;
import kotlinx.coroutines.BuildersKt;
import feature.settings.FeatureAdapter;
import feature.settings.FeatureDiffCallback;
import app.ui2.UiHelpers;
import globalcache.FeatureFlagStore;
import kotlin.text.StringsKt;
import racelist.RaceAdapter;
import racelist.RaceDiffCallback;
import racelist.RaceListBottomSheetFragmentArgs;
import androidx.lifecycle.ViewModelKt;
import sponsor.SponsorCategoryAdapter;
import sponsor.SponsorCategoryDiffCallback;
import kotlinx.coroutines.Job;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.AppAppearance;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment;
import nu.veldezo.event_core.feature.country_list.CountryListFragment;
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType;
import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment;
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel;
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment;
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment;
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment;
import nu.veldezo.event_core.feature.splash.SplashActivity;
import nu.veldezo.event_core.feature.splash.StartupState;
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment;
import nu.veldezo.event_core.global.Feature;
import nu.veldezo.shared.data.model.NetworkError;
import nu.veldezo.shared.util.FragmentViewBindingDelegate;
import nu.veldezo.shared.util.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity;
import nu.veldezo.sportid.successmodal.SuccessModalActivity;

/**
 * Observer shared by several screens; {@code kind} selects how the observed value is applied to {@code target}.
 */
public final class ChangeObserver implements Observer {

    /**
     * Selects the branch in onChanged. Only the constructors assign it, with values 0 through 26,
     * and 26 has no case label, so it reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver the selected handler acts on. It is held as Object and cast back in onChanged to
     * the type its constructor overload accepted.
     */
    public final Object target;

    /**
     * Binds kind 0, so that new string values are pushed into the article's data source.
     */
    public ChangeObserver(ArticleBottomSheetFragment mReceiver) {
        this.kind = 0;
        this.target = mReceiver;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ArticleBottomSheetFragment articleBottomSheetFragment = (ArticleBottomSheetFragment) target;
                // Pairs the new string with the article id read from the fragment's argument
                // delegate, and hands both to the view model's data source update.
                articleBottomSheetFragment.getViewModel().dataSource.update(((ArticleArgs) articleBottomSheetFragment.argsDelegate.getValue()).articleId, (String) obj);
                return;
            }
            case 1: {
                CountryListFragment countryListFragment = (CountryListFragment) target;
                List<CountryItem> list = (List) obj;
                CountryListAdapter countryListAdapter = countryListFragment.adapter;
                // Expanded items are followed by their children.
                ArrayList<Object> rows = new ArrayList<>();
                // Flattens the tree into display rows. For example, [A expanded with children a1
                // and a2, B collapsed] becomes [A, a1, a2, B], while B's children stay hidden.
                for (CountryItem item : list) {
                    rows.add(item);
                    if (item.expanded) {
                        rows.addAll(item.children);
                    }
                }
                // The diff is computed while the adapter still holds its old items. Clearing the
                // items first would compare the new rows with an empty list and dispatch a full
                // reinsert instead of minimal changes.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CountryDiffCallback(countryListAdapter, rows));
                countryListAdapter.items.clear();
                countryListAdapter.items.addAll(rows);
                diffResult.dispatchUpdatesTo(countryListAdapter);
                return;
            }
            case 2: {
                SearchEventsViewModel searchEventsViewModel = (SearchEventsViewModel) target;
                String query = (String) obj;
                // A null or empty query reloads the unfiltered events through loadEvents.
                if (query == null || query.length() == 0) {
                    searchEventsViewModel.loadEvents();
                    return;
                } else if (query.length() < 3) {
                    Job job = searchEventsViewModel.loadJob;
                    if (job != null) {
                        job.cancel(null);
                        return;
                    }
                    return;
                } else {
                    // Cancelling the stored job before replacing the reference keeps at most one
                    // query job tracked in loadJob. Without this step, the earlier job would keep
                    // running with no reference left to cancel it.
                    Job previousJob = searchEventsViewModel.loadJob;
                    if (previousJob != null) {
                        previousJob.cancel(null);
                    }
                    // The job runs in the view model's scope, so clearing the view model cancels
                    // it too.
                    searchEventsViewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(searchEventsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EventsForQueryCoroutine(searchEventsViewModel, query, null));
                    return;
                }
            }
            case 3: {
                ImageOverlayFragment imageOverlayFragment = (ImageOverlayFragment) target;
                Event event = (Event) obj;
                // The overlay type comes from the fragment's args object, obtained through its
                // delegate field. Types other than TIMELINE and TRACKING leave every view
                // unchanged.
                ImageOverlayType type = ((ImageOverlayFragmentArgs) imageOverlayFragment.viewModel.getValue()).getType();
                switch (type) {
                    case TIMELINE: {
                        FragmentImageOverlayBinding binding = imageOverlayFragment.getBinding();
                        // A null event loads a null image URL and clears the title and text, which
                        // keeps the layout valid before the event arrives.
                        imageOverlayFragment.loadImage(event != null ? event.getTimelineWelcomeImageUrl() : null);
                        View topTitle = binding.topTitle;
                        // Hidden with View.GONE, because the timeline variant shows no top title.
                        topTitle.setVisibility(8);
                        binding.title.setText(event != null ? event.getTimelineWelcomeTitle() : null);
                        binding.text.setText(event != null ? event.getTimelineWelcomeText() : null);
                        break;
                    }
                    case TRACKING: {
                        FragmentImageOverlayBinding binding = imageOverlayFragment.getBinding();
                        imageOverlayFragment.loadImage(event != null ? event.getTrackingImageUrl() : null);
                        // The tracking variant shows a fixed live-tracking heading and makes it
                        // visible with View.VISIBLE, undoing any earlier GONE state.
                        binding.topTitle.setText(R.string.screen_title_live_tracking);
                        View topTitle = binding.topTitle;
                        topTitle.setVisibility(0);
                        binding.title.setText(event != null ? event.getLiveTrackingTitle() : null);
                        binding.text.setText(event != null ? event.getLiveTrackingText() : null);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 4: {
                ParticipantDetailAfterFragment participantDetailAfterFragment = (ParticipantDetailAfterFragment) target;
                ParticipantStats participantStats = (ParticipantStats) obj;
                // The distance text is formatted with the fragment's context, while pace and
                // finish time come straight from the stats object. The stats value is not
                // null-checked.
                participantDetailAfterFragment.getBinding().distance.setText(participantStats.formatDistance(participantDetailAfterFragment.requireContext()));
                participantDetailAfterFragment.getBinding().pace.setText(participantStats.paceText());
                participantDetailAfterFragment.getBinding().finishTime.setText(participantStats.finishTimeText());
                return;
            }
            case 5: {
                ParticipantDetailBeforeFragment participantDetailBeforeFragment = (ParticipantDetailBeforeFragment) target;
                Duration duration = (Duration) obj;
                // Splits the duration and hands the parts to an updater bound to this fragment.
                // The elapsed-time label is then set from the same duration on the next line.
                TimeFormatKt.roundedSplit(duration, false, new ElapsedDaysUpdater(participantDetailBeforeFragment));
                participantDetailBeforeFragment.getBinding().elapsedTime.setText(TimeFormatKt.formatDuration(duration, false, true, true, false, null));
                return;
            }
            case 6: {
                FindParticipantsViewModel findParticipantsViewModel = (FindParticipantsViewModel) target;
                Long raceId = (Long) obj;
                // The value -1 is a sentinel meaning no specific race and is mapped to null. For
                // example, -1 launches the coroutine with a null race id, while 5 passes 5.
                if (raceId != null && raceId.longValue() == -1) {
                    raceId = null;
                }
                // A new coroutine starts on every emission, and no job reference is stored here.
                // It runs in the view-model scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(findParticipantsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RaceParticipantsCoroutine(findParticipantsViewModel, raceId, null));
                return;
            }
            case 7: {
                SearchParticipantsViewModel searchParticipantsViewModel = (SearchParticipantsViewModel) target;
                String query = (String) obj;
                // An empty or null query searches with null, resetting to the unfiltered results.
                if (query == null || query.length() == 0) {
                    searchParticipantsViewModel.searchParticipants(null, false);
                    return;
                } else if (query.length() < 3) {
                    return;
                } else {
                    searchParticipantsViewModel.searchParticipants(query, false);
                    return;
                }
            }
            case 8: {
                ProfileQrBottomSheetFragment profileQrBottomSheetFragment = (ProfileQrBottomSheetFragment) target;
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap changes nothing, so the loader stays visible until a real QR image
                // arrives.
                if (bitmap != null) {
                    profileQrBottomSheetFragment.getBinding().qrCode.setImageBitmap(bitmap);
                    View loader = profileQrBottomSheetFragment.getBinding().loader;
                    // The loader is hidden (GONE) and the content shown (VISIBLE) only after the
                    // image is set, so the content never appears empty.
                    loader.setVisibility(8);
                    View content = profileQrBottomSheetFragment.getBinding().content;
                    content.setVisibility(0);
                    return;
                }
                return;
            }
            case 9: {
                ProfileSetupGpsFragment profileSetupGpsFragment = (ProfileSetupGpsFragment) target;
                ProfileSetupGpsViewModel.GpsStatus gpsStatus = (ProfileSetupGpsViewModel.GpsStatus) obj;
                FragmentProfileSetupGpsBinding fragmentProfileSetupGpsBinding = profileSetupGpsFragment.getBinding();
                // Every text, the tint color and the button label come from resource ids carried
                // by the status, so each status variant fully describes its screen state.
                fragmentProfileSetupGpsBinding.title.setText(gpsStatus.titleRes);
                ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(profileSetupGpsFragment.requireContext(), gpsStatus.colorRes));
                // The same tint applies to both the icon and its background, keeping them in one
                // color per status.
                fragmentProfileSetupGpsBinding.icon.setImageTintList(tint);
                fragmentProfileSetupGpsBinding.iconBackground.setImageTintList(tint);
                fragmentProfileSetupGpsBinding.description.setText(gpsStatus.descriptionRes);
                fragmentProfileSetupGpsBinding.button.setText(gpsStatus.buttonRes);
                // The click listener is replaced on each emission and captures the current status,
                // so a tap always acts on the latest state.
                fragmentProfileSetupGpsBinding.button.setOnClickListener(new ViewClickListener(gpsStatus, profileSetupGpsFragment));
                View skipButton = fragmentProfileSetupGpsBinding.skipButton;
                // The skip button is hidden only for the Enabled status, and every other status
                // keeps it visible.
                skipButton.setVisibility(gpsStatus instanceof ProfileSetupGpsViewModel.GpsStatus.Enabled ? 8 : 0);
                return;
            }
            case 10: {
                ProfileSetupNotificationsFragment profileSetupNotificationsFragment = (ProfileSetupNotificationsFragment) target;
                Map<String, Boolean> map = (Map) obj;
                ItemContainerBinding itemContainerBinding = profileSetupNotificationsFragment.getBinding().updatesContainer;
                // The container's second row is the general-updates toggle, and its third row is
                // shown or hidden below through the feature-visibility helper.
                SettingsItemBinding settingsItemBinding = (SettingsItemBinding) itemContainerBinding.second;
                Feature feature = Feature.LIVE_TRACKING;
                boolean isEnabled = FeatureFlagStore.INSTANCE.isEnabled(feature);
                Boolean general = map.get("general");
                // A map without a "general" key treats general updates as on. For example, an
                // empty map yields true here, though the whole container is hidden further down.
                boolean booleanValue = general != null ? general.booleanValue() : true;
                profileSetupNotificationsFragment.bindToggleRow(settingsItemBinding, R.string.settings_general_updates, isEnabled, booleanValue);
                // The lambda captures this emission's map, so the third row is bound from the same
                // settings snapshot as the general row.
                UiHelpers.setFeatureVisibilityWithDefault(((SettingsItemBinding) itemContainerBinding.third).getRelativeLayout(), new Feature[]{feature}, false, new NotificationsSettingsLambda(profileSetupNotificationsFragment, itemContainerBinding, map), 2);
                View root = itemContainerBinding.getLinearLayout();
                // XOR with true negates isEmpty: a non-empty map shows the container with VISIBLE,
                // and an empty one hides it with GONE.
                root.setVisibility(map.isEmpty() ^ true ? 0 : 8);
                return;
            }
            case 11: {
                ProfileSetupRoleFragment profileSetupRoleFragment = (ProfileSetupRoleFragment) target;
                Boolean enabled = (Boolean) obj;
                EventButton eventButton = profileSetupRoleFragment.getBinding().continueButton;
                // Mirrors the emitted flag onto the continue button. A null value throws when it
                // is unboxed.
                eventButton.setEnabled(enabled.booleanValue());
                return;
            }
            case 12: {
                ProgramBottomSheetFragment programBottomSheetFragment = (ProgramBottomSheetFragment) target;
                List races = (List) obj;
                RaceTimelineAdapter raceTimelineAdapter = programBottomSheetFragment.adapter;
                // The adapter may be null, for example before it is created. In that case the
                // races are dropped.
                if (raceTimelineAdapter != null) {
                    raceTimelineAdapter.submitRaces(races);
                }
                // The loader is hidden and the content shown even when the adapter is null, so
                // this branch always ends the loading state.
                View loader = programBottomSheetFragment.getBinding().loader;
                loader.setVisibility(8);
                View content = programBottomSheetFragment.getBinding().content;
                content.setVisibility(0);
                return;
            }
            case 13: {
                RaceListBottomSheetFragment raceListBottomSheetFragment = (RaceListBottomSheetFragment) target;
                List races = (List) obj;
                RaceAdapter raceAdapter = raceListBottomSheetFragment.adapter;
                // With no adapter, the emission is ignored completely, and the loader and
                // selection are left untouched.
                if (raceAdapter != null) {
                    long selectedRaceId = ((RaceListBottomSheetFragmentArgs) raceListBottomSheetFragment.argsDelegate.getValue()).selectedRaceId;
                    // The diff is taken against the current races before the list is replaced. The
                    // selection is set before the updates are dispatched, so rows rebound by those
                    // updates read the new selection.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceDiffCallback(raceAdapter, races));
                    raceAdapter.selectedRaceId = selectedRaceId;
                    raceAdapter.races.clear();
                    raceAdapter.races.addAll(races);
                    diffResult.dispatchUpdatesTo(raceAdapter);
                    return;
                }
                return;
            }
            case 14: {
                SearchRankingViewModel searchRankingViewModel = (SearchRankingViewModel) target;
                String query = (String) obj;
                // Uses the same thresholds as the participant search: empty or null resets, one or
                // two characters are ignored, and three or more characters search.
                if (query == null || query.length() == 0) {
                    searchRankingViewModel.search(null, false);
                    return;
                } else if (query.length() < 3) {
                    return;
                } else {
                    searchRankingViewModel.search(query, false);
                    return;
                }
            }
            case 15: {
                SelfieCreateProfileBottomSheetFragment selfieCreateProfileBottomSheetFragment = (SelfieCreateProfileBottomSheetFragment) target;
                Profile profile = (Profile) obj;
                // With no profile, the button offers profile creation. With an existing profile,
                // it offers to connect a start number.
                selfieCreateProfileBottomSheetFragment.getBinding().action.setText(profile == null ? R.string.general_create_profile : R.string.profile_setup_start_number_connect);
                return;
            }
            case 16: {
                SettingsAppearanceFragment settingsAppearanceFragment = (SettingsAppearanceFragment) target;
                AppAppearance appAppearance = (AppAppearance) obj;
                // The label text comes from a resource id supplied by the appearance value.
                settingsAppearanceFragment.getBinding().appearanceName.setText(appAppearance.getNameRes());
                return;
            }
            case 17: {
                SettingsEditProfileFragment settingsEditProfileFragment = (SettingsEditProfileFragment) target;
                Boolean loading = (Boolean) obj;
                View loadingOverlay = settingsEditProfileFragment.getBinding().loadingOverlay;
                // The overlay is VISIBLE while loading is true and GONE otherwise. A null value
                // throws when it is unboxed.
                loadingOverlay.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            case 18: {
                SettingsFeaturesFragment settingsFeaturesFragment = (SettingsFeaturesFragment) target;
                List features = (List) obj;
                FeatureAdapter featureAdapter = settingsFeaturesFragment.featureAdapter;
                // Uses the same diff-then-replace order as the other list cases. The adapter is
                // not null-checked here, so it must exist before values arrive.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeatureDiffCallback(featureAdapter, features));
                featureAdapter.features.clear();
                featureAdapter.features.addAll(features);
                diffResult.dispatchUpdatesTo(featureAdapter);
                return;
            }
            case 19: {
                SettingsUnitsFragment settingsUnitsFragment = (SettingsUnitsFragment) target;
                List units = (List) obj;
                UnitSettingsAdapter unitSettingsAdapter = settingsUnitsFragment.adapter;
                // The diff is computed before the unit list is cleared, so DiffUtil sees both the
                // old and the new contents.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UnitDiffCallback(unitSettingsAdapter, units));
                unitSettingsAdapter.units.clear();
                unitSettingsAdapter.units.addAll(units);
                diffResult.dispatchUpdatesTo(unitSettingsAdapter);
                return;
            }
            case 20: {
                ShortcutDetailBottomSheetFragment shortcutDetailBottomSheetFragment = (ShortcutDetailBottomSheetFragment) target;
                String value = (String) obj;
                // Stores the new string under the shortcut id taken from the fragment's args, in
                // the view model's settings.
                shortcutDetailBottomSheetFragment.getViewModel().settings.update(shortcutDetailBottomSheetFragment.getArgs().shortcutId, value);
                return;
            }
            case 21: {
                ShortcutListFragment shortcutListFragment = (ShortcutListFragment) target;
                Boolean loading = (Boolean) obj;
                View loader = shortcutListFragment.getBinding().loader;
                // Toggles the loader between VISIBLE and GONE from the loading flag.
                loader.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            case 22: {
                SplashActivity splashActivity = (SplashActivity) target;
                StartupState startupState = (StartupState) obj;
                Intent intent = new Intent(splashActivity, MainActivity.class);
                // The startup state travels to the main activity as an extra, and the deep link or
                // event extras are added on top of it.
                intent.putExtra("extra_startup_state", startupState);
                Intent launchIntent = splashActivity.getIntent();
                // A deep-link URI takes precedence over an event_id extra. When the launch intent
                // carries data, only that URI is forwarded.
                if (launchIntent.getData() != null) {
                    intent.putExtra("extra_deep_link", splashActivity.getIntent().getData());
                } else {
                    Intent currentIntent = splashActivity.getIntent();
                    Bundle extras = currentIntent.getExtras();
                    String eventId;
                    // All extras are copied only when event_id parses as a long. For example, "42"
                    // copies them, while "abc", a missing key or no extras at all copies nothing.
                    Long eventIdValue = (extras == null || (eventId = extras.getString("event_id")) == null) ? null : StringsKt.toLongOrNull(eventId);
                    if (eventIdValue != null) {
                        intent.putExtras(splashActivity.getIntent());
                    }
                }
                splashActivity.startActivity(intent);
                // The event_id extra and the data are cleared from the splash intent after the
                // copy is made. Because of this, a later emission, which reads getIntent again,
                // cannot forward the same link or event twice.
                splashActivity.getIntent().removeExtra("event_id");
                splashActivity.getIntent().setData(null);
                // Finishing removes the splash screen, so back navigation from the main activity
                // does not return to it.
                splashActivity.finish();
                return;
            }
            case 23: {
                SponsorListBottomSheetFragment sponsorListBottomSheetFragment = (SponsorListBottomSheetFragment) target;
                List categories = (List) obj;
                SponsorCategoryAdapter sponsorCategoryAdapter = sponsorListBottomSheetFragment.sponsorAdapter;
                // The diff is computed before the categories are replaced. After that, the loader
                // is hidden and the list shown, which ends the loading state on the first
                // emission.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SponsorCategoryDiffCallback(sponsorCategoryAdapter, categories));
                sponsorCategoryAdapter.categories.clear();
                sponsorCategoryAdapter.categories.addAll(categories);
                diffResult.dispatchUpdatesTo(sponsorCategoryAdapter);
                View loader = sponsorListBottomSheetFragment.getBinding().loader;
                loader.setVisibility(8);
                View sponsorRecycler = sponsorListBottomSheetFragment.getBinding().sponsorRecycler;
                sponsorRecycler.setVisibility(0);
                return;
            }
            case 24: {
                FragmentViewBindingDelegate fragmentViewBindingDelegate = (FragmentViewBindingDelegate) target;
                LifecycleOwner viewLifecycleOwner = (LifecycleOwner) obj;
                // A null owner means the fragment has no view at that moment, so nothing is
                // registered. Each non-null owner gets a fresh lifecycle observer built around the
                // delegate.
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.getLifecycle().addObserver(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(fragmentViewBindingDelegate));
                    return;
                }
                return;
            }
            case 25: {
                BaseActivity baseActivity = (BaseActivity) target;
                NetworkError networkError = (NetworkError) obj;
                // Errors whose message resolves to null are dropped silently, and only a non-null
                // message reaches the snackbar.
                String message = networkError.toMessage(baseActivity);
                if (message != null) {
                    // The snackbar is obtained through the activity's lazy holder, then given the
                    // message and shown.
                    Snackbar messageBar = (Snackbar) baseActivity.snackbar.getValue();
                    messageBar.setMessage(message);
                    messageBar.show();
                    return;
                }
                return;
            }
            default: {
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) target;
                Boolean result = (Boolean) obj;
                // The follow-up activity class comes from the session service configuration. When
                // it is null, the success modal class is used instead.
                Class targetActivity = ((ImageUploadConfig) forgotPasswordActivity.sessionService.getValue()).getTargetActivity();
                Integer num = R.string.forgot_password_confirmation_title;
                Integer num2 = R.string.forgot_password_confirmation_description;
                Customization customization = (Customization) forgotPasswordActivity.customization.getValue();
                Class cls = targetActivity;
                if (targetActivity == null) {
                    cls = SuccessModalActivity.class;
                }
                Intent successIntent = new Intent(forgotPasswordActivity, cls);
                // The icon extra is set explicitly to null. The title and description go out as
                // boxed resource ids, so the receiver reads them as Integer extras.
                successIntent.putExtra("icon", (Serializable) null);
                successIntent.putExtra("title", num);
                successIntent.putExtra("description", num2);
                // Asks the launched screen to close on its own, and passes along the activity's
                // customization object.
                successIntent.putExtra("close_automatically", true);
                successIntent.putExtra("extra_customization", customization);
                forgotPasswordActivity.startActivity(successIntent);
                // Finishing removes the forgot-password screen, so leaving the confirmation does
                // not return to it.
                forgotPasswordActivity.finish();
                return;
            }
        }
    }

    /**
     * Kind 26 has no case label, so its values are handled by the default branch of onChanged.
     */
    public ChangeObserver(ForgotPasswordActivity mReceiver) {
        this.kind = 26;
        this.target = mReceiver;
    }

    /**
     * Binds kind 25, which shows network errors in the activity's snackbar.
     */
    public ChangeObserver(BaseActivity mReceiver) {
        this.kind = 25;
        this.target = mReceiver;
    }

    /**
     * Binds kind 24, whose values are the fragment's view lifecycle owners.
     */
    public ChangeObserver(FragmentViewBindingDelegate mReceiver) {
        this.kind = 24;
        this.target = mReceiver;
    }

    public ChangeObserver(SponsorListBottomSheetFragment mReceiver) {
        this.kind = 23;
        this.target = mReceiver;
    }

    /**
     * Binds kind 22, which forwards the startup state to the main activity and then finishes the
     * splash screen.
     */
    public ChangeObserver(SplashActivity mReceiver) {
        this.kind = 22;
        this.target = mReceiver;
    }

    public ChangeObserver(ShortcutListFragment mReceiver) {
        this.kind = 21;
        this.target = mReceiver;
    }

    public ChangeObserver(ShortcutDetailBottomSheetFragment mReceiver) {
        this.kind = 20;
        this.target = mReceiver;
    }

    public ChangeObserver(SettingsUnitsFragment mReceiver) {
        this.kind = 19;
        this.target = mReceiver;
    }

    public ChangeObserver(SettingsFeaturesFragment mReceiver) {
        this.kind = 18;
        this.target = mReceiver;
    }

    public ChangeObserver(SettingsEditProfileFragment mReceiver) {
        this.kind = 17;
        this.target = mReceiver;
    }

    public ChangeObserver(SettingsAppearanceFragment mReceiver) {
        this.kind = 16;
        this.target = mReceiver;
    }

    public ChangeObserver(SelfieCreateProfileBottomSheetFragment mReceiver) {
        this.kind = 15;
        this.target = mReceiver;
    }

    public ChangeObserver(SearchRankingViewModel mReceiver) {
        this.kind = 14;
        this.target = mReceiver;
    }

    public ChangeObserver(RaceListBottomSheetFragment mReceiver) {
        this.kind = 13;
        this.target = mReceiver;
    }

    public ChangeObserver(ProgramBottomSheetFragment mReceiver) {
        this.kind = 12;
        this.target = mReceiver;
    }

    public ChangeObserver(ProfileSetupRoleFragment mReceiver) {
        this.kind = 11;
        this.target = mReceiver;
    }

    public ChangeObserver(ProfileSetupNotificationsFragment mReceiver) {
        this.kind = 10;
        this.target = mReceiver;
    }

    public ChangeObserver(ProfileSetupGpsFragment mReceiver) {
        this.kind = 9;
        this.target = mReceiver;
    }

    public ChangeObserver(ProfileQrBottomSheetFragment mReceiver) {
        this.kind = 8;
        this.target = mReceiver;
    }

    public ChangeObserver(SearchParticipantsViewModel mReceiver) {
        this.kind = 7;
        this.target = mReceiver;
    }

    public ChangeObserver(FindParticipantsViewModel mReceiver) {
        this.kind = 6;
        this.target = mReceiver;
    }

    public ChangeObserver(ParticipantDetailBeforeFragment mReceiver) {
        this.kind = 5;
        this.target = mReceiver;
    }

    public ChangeObserver(ParticipantDetailAfterFragment mReceiver) {
        this.kind = 4;
        this.target = mReceiver;
    }

    public ChangeObserver(ImageOverlayFragment mReceiver) {
        this.kind = 3;
        this.target = mReceiver;
    }

    /**
     * Binds kind 2, whose query handler cancels and replaces the view model's loadJob.
     */
    public ChangeObserver(SearchEventsViewModel mReceiver) {
        this.kind = 2;
        this.target = mReceiver;
    }

    /**
     * Binds kind 1, which expands the country items into rows and diffs them into the fragment's
     * adapter.
     */
    public ChangeObserver(CountryListFragment mReceiver) {
        this.kind = 1;
        this.target = mReceiver;
    }
}
