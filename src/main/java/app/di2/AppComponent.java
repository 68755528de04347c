/*
 * Gathers into one abstract type, with no members of its own, several kinds of interface. These
 * are the Hilt fragment component, the fragment entry point for default ViewModel factories, the
 * generated-component marker, and a long list of per-screen injector, callback, listener and
 * component interfaces from the app's feature packages. A concrete subclass must implement every
 * method those interfaces declare, so one object answers to all of them at once. The imports only
 * shorten the implements list. Types that are not imported are written there with their full
 * names.
 */
package app.di2;

import app.about.AboutSheetInjector;
import app.article.bind.FeaturedArticleFragment_GeneratedInjector;
import app.article.bind.GeneralArticleFragment_GeneratedInjector;
import app.countrylist.CountryListInjector;
import app.editprofile.PasswordFragmentCallback;
import app.editprofile.role.RoleInjector;
import app.event.callbacks.SearchEventsCallback;
import app.eventdetail.EventDetailListener;
import app.events.list.EventsListComponent;
import app.faq.FaqArticleInjector;
import app.feature.ui.CircuitBreakerListener;
import app.filter.FilterSheetAction;
import app.notifications.NotificationsInjector;
import app.overlay.ImageOverlayListener;
import app.participant.detail.ParticipantDetailAfterInjector;
import app.participant.detail.ParticipantDetailBeforeInjector;
import app.participant.detail.ParticipantDetailBottomSheetInjector;
import app.participant.detail.ParticipantDetailDuringInjector;
import app.participants2.FindParticipantsCallback;
import app.participants2.SearchParticipantsCallback;
import app.profile.AnonymousProfileCallback;
import app.profile.EventProfileCallback;
import app.profile.GlobalProfileCallback;
import app.profile.ProfileCallback;
import app.profile.email.EmailFragmentCallback;
import app.profile.qr.ProfileQrInjector;
import app.profilesetup.ProfileSetupGpsListener;
import app.profilesetup.ProfileSetupImageCallback;
import app.profilesetup.ProfileSetupNotificationsCallback;
import app.profilesetup.ProfileSetupRoleCallback;
import app.profilesetup.ProfileSetupStartNumberCallback;
import app.profilesetup.ProfileSetupStepListener;
import app.program.ui.ProgramSelectionCallback;
import app.ranking.RankingInfoListener;
import app.ranking.RankingListFragmentInjector;
import app.ranking.SearchRankingFragmentInjector;
import app.ranking.filter.RankingFilterInjector;
import app.savedevents.SavedEventsCallback;
import app.scanqr.ScanQrListener;
import app.selfie.SelfieInjector;
import app.selfie.listeners.SelfieCreateProfileCallback;
import app.settings2.UnitsSettingsCallback;
import app.settings3.SettingsFragmentCallback;
import app.settings4.CountryFragmentInjector;
import app.share.ShareResultCallback;
import app.startnumber2.StartNumberInfoInjector;
import app.timeline.TimelineListener;
import app.tracking2.TrackingMapCallback;
import appearancesettings.AppearanceFragmentInjector;
import contact.ContactListener;
import editprofile.EditProfileFragmentInjector;
import editprofile2.EditProfileNameCallback;
import emailvalidation.EmailValidationCallback;
import explore.ExploreFragmentCallback;
import filtermap.EventsFilterMapInjector;
import following.FollowingComponent;
import ixlavia.IxlaViaInjector;
import listeners.GenderFragmentBinder;
import mireria.MireRiaCallback;
import pincode.FollowPinCodeCallback;
import racelist.RaceListInjector;
import settings.DateOfBirthFragmentInjector;
import settingsfeatures.SettingsFeaturesInjector;
import settingspincode.SettingsPinCodeInjector;
import shortcuts.ShortcutDetailInjector;
import shortcuts.ShortcutListInjector;
import sponsor.SponsorListComponent;
import timetable.TimetableComponent;
import tracking.racedetail.RaceDetailComponent;
import zenmevex.ZenmeVexBottomSheetInjector;

/**
 * The two StartNumberCallback interfaces, from feature.startnumber and app.startnumber, share a
 * simple name, so both are written fully qualified, because importing both would not compile. The
 * generated injectors under nu.veldezo.event_core are named in full for the same reason of having
 * no import. Java lets a class implement several interfaces that declare a method with the same
 * signature, and then one implementation in a subclass covers all of them. Two inherited methods
 * with the same name and parameters but incompatible return types would stop this class from
 * compiling. The order of the list has no effect.
 */
public abstract class AppComponent implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent, AboutSheetInjector,
        nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment_GeneratedInjector,
        FeaturedArticleFragment_GeneratedInjector, GeneralArticleFragment_GeneratedInjector, FaqArticleInjector,
        CircuitBreakerListener, ContactListener, CountryListInjector, EmailValidationCallback, EventDetailListener,
        EventsFilterMapInjector, FilterSheetAction, EventsListComponent, MireRiaCallback, SearchEventsCallback,
        ExploreFragmentCallback, FollowingComponent, ImageOverlayListener,
        nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment_GeneratedInjector, NotificationsInjector,
        ParticipantDetailAfterInjector, ParticipantDetailBeforeInjector, ParticipantDetailBottomSheetInjector,
        ParticipantDetailDuringInjector, FindParticipantsCallback, SearchParticipantsCallback, FollowPinCodeCallback,
        AnonymousProfileCallback, EventProfileCallback, GlobalProfileCallback, ProfileCallback, ProfileQrInjector,
        ProfileSetupStepListener, ProfileSetupGpsListener, ProfileSetupImageCallback, ProfileSetupNotificationsCallback,
        ProfileSetupRoleCallback, ProfileSetupStartNumberCallback, feature.startnumber.StartNumberCallback,
        ProgramSelectionCallback, ScanQrListener, IxlaViaInjector, RaceListInjector, RankingInfoListener,
        RankingListFragmentInjector, SearchRankingFragmentInjector, RankingFilterInjector, SavedEventsCallback,
        SelfieInjector, ZenmeVexBottomSheetInjector, SelfieCreateProfileCallback, SettingsFragmentCallback,
        AppearanceFragmentInjector, EditProfileFragmentInjector, CountryFragmentInjector, DateOfBirthFragmentInjector,
        EmailFragmentCallback, GenderFragmentBinder, EditProfileNameCallback, PasswordFragmentCallback, RoleInjector,
        app.startnumber.StartNumberCallback, SettingsFeaturesInjector, SettingsPinCodeInjector, UnitsSettingsCallback,
        ShareResultCallback, ShortcutDetailInjector, ShortcutListInjector, SponsorListComponent,
        StartNumberInfoInjector, TimelineListener, TimetableComponent, TrackingMapCallback, RaceDetailComponent {
}
