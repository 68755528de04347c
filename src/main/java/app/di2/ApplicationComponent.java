package app.di2;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.p0_2;
import androidx.room.RoomDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.s_2;

import fi.z_2;

import app.cache.dao.AnonymousSettingsDao;
import app.cache.dao.ContactInfoDao;
import app.cache.dao.ContactInfoDao2;
import app.cache.dao.EventDao;
import app.cache.dao.MireRiaDao;
import app.cache.dao.FavouriteEventsCacheDao;
import app.cache.dao.FavouriteEventsDao;
import app.cache.dao.ListShortcutsCacheDao;
import app.cache.dao.LivePassingDao;
import app.cache.dao.ParticipantDao;
import app.cache.dao.ParticipantDao2;
import app.cache.dao.PoiCacheDao;
import app.cache.dao.ProfileDao;
import app.cache.dao.RaceDao;
import app.cache.dao.RaceDao2;
import app.cache.dao.RankingCacheDao;
import app.cache.dao.RankingFilterDao;
import app.cache.dao.RankingFilterDao2;
import app.cache.dao.RankingsCacheDao;
import app.cache.dao.ShortcutDao;
import app.cache.dao.TimelineDao;

import app.analytics.FirebaseTracker;
import filter2.EventFilterState;
import app.config2.EventConfig;
import app.article.bind.ArticleDataSource;
import app.data.moshi.ModelJsonAdapterFactory;
import app.db.GenderConverter;
import app.http.ClientAuthenticator;
import app.http.RequestInterceptor;
import app.json.ModelConverter;
import app.moshi.AppJsonAdapterFactory;
import app.network.ApiConverterFactory;
import app.tracking.TrackingHelper;
import appidentity.ApplicationIdInterceptor;
import globalcache.GlobalCacheHelper;

import app.api.ArticleService;
import app.api.ContactService;
import app.api.CountryService;
import app.api.EventService;
import app.api.GpsTrackingService2;
import app.api.LivePassingService;
import app.api.NotificationService;
import app.api.ParticipantService;
import app.api.ProfileService;
import app.api.PushTokenService;
import app.api.RaceService;
import app.api.RankingService;
import app.api.SelfieService;
import app.api.SettingsService;
import app.api.ShortcutService;
import app.api.SponsorService;
import app.api.TimelineService;
import app.api.TimetableService;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.repository.ArticleRepository;
import app.repository.ContactRepository;
import app.repository.CountryRepository;
import app.repository.EventRepository;
import app.repository.LivePassingRepository;
import app.repository.NotificationsRepository;
import app.repository.ParticipantsRepository;
import app.repository.ProfileRepository;
import app.repository.PushTokenRepository;
import app.repository.RaceRepository;
import app.repository.RankingRepository;
import app.repository.SelfieRepository;
import app.repository.SettingsRepository;
import app.repository.ShortcutRepository;
import app.repository.SponsorRepository;
import app.repository.TimelineRepository;
import app.repository.TimetableRepository;

import nl.quanoro.country_data.moshi.CountryAdapter;

import nu.veldezo.event_core.data.db.EventDatabase;
import nu.veldezo.event_core.data.model.DynamicOverlayType;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.TimingLoopType;
import nu.veldezo.event_core.data.moshi.LocalDateAdapter;
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter;
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment;
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment;
import nu.veldezo.event_core.feature.article.ArticleViewModel;
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment;
import nu.veldezo.event_core.feature.article.GeneralArticleFragment;
import nu.veldezo.event_core.feature.article.faq.FaqArticleBottomSheetFragment;
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel;
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment;
import nu.veldezo.event_core.feature.contact.ContactViewModel;
import nu.veldezo.event_core.feature.country_list.CountryListFragment;
import nu.veldezo.event_core.feature.country_list.CountryListViewModel;
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;
import nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel;
import nu.veldezo.event_core.feature.events_list.EventsListFragment;
import nu.veldezo.event_core.feature.events_list.EventsListViewModel;
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment;
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel;
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment;
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.event_core.feature.explore.ExploreViewModel;
import nu.veldezo.event_core.feature.following.FollowingFragment;
import nu.veldezo.event_core.feature.following.FollowingViewModel;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;
import nu.veldezo.event_core.feature.main.MainActivity;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment;
import nu.veldezo.event_core.feature.newsletter.NewsletterViewModel;
import nu.veldezo.event_core.feature.notifications.NotificationsFragment;
import nu.veldezo.event_core.feature.notifications.NotificationsViewModel;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel;
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel;
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileFragment;
import nu.veldezo.event_core.feature.profile.ProfileViewModel;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel;
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;
import nu.veldezo.event_core.feature.program.ProgramViewModel;
import nu.veldezo.event_core.feature.push.PushMessageService;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;
import nu.veldezo.event_core.feature.qr.ScanQrViewModel;
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment;
import nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel;
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;
import nu.veldezo.event_core.feature.race_list.RaceListViewModel;
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment;
import nu.veldezo.event_core.feature.ranking.RankingListFragment;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel;
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment;
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;
import nu.veldezo.event_core.feature.selfie.SelfieViewModel;
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment;
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel;
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import nu.veldezo.event_core.feature.settings.SettingsViewModel;
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment;
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment;
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel;
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment;
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel;
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment;
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment;
import nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel;
import nu.veldezo.event_core.feature.shortcut.ShortcutViewModel;
import nu.veldezo.event_core.feature.splash.SplashActivity;
import nu.veldezo.event_core.feature.splash.SplashViewModel;
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment;
import nu.veldezo.event_core.feature.sponsor.SponsorViewModel;
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.feature.timeline.TimelineViewModel;
import nu.veldezo.event_core.feature.timetable.TimetableFragment;
import nu.veldezo.event_core.feature.timetable.TimetableViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment;
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel;
import nu.veldezo.event_core.global.Feature;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;
import nu.veldezo.eventapp.EventApplication;

/**
 * Root of the component tree. Application-wide bindings are held as provider fields, each backed
 * by a ComponentProvider id, and the retained-activity and service builders are created from here.
 */
public final class ApplicationComponent extends AppComponentBase {
    /**
     * Refers to this same object. Passing self or this to a provider, as the later lines in
     * initialize do, makes no difference.
     */
    public final ApplicationComponent self = this;
    public final v8.a_2 contextModule;
    public y9.a_2<s_2> moshi;
    public y9.a_2<EventConfig> settingsStore;
    public y9.a_2<EventFilterState> configBridge;
    public y9.a_2<p2.b_2> bugsnagPlugin;
    public y9.a_2<z_2> okHttpClient;
    public y9.a_2<retrofit2.i_2> retrofit;
    public y9.a_2<ArticleService> articleService;
    public y9.a_2<EventDatabase> eventDatabase;
    public y9.a_2<TimelineDao> timelineDao;
    public y9.a_2<FirebaseTracker> analyticsTracker;
    public y9.a_2<ContactService> contactService;
    public y9.a_2<ContactInfoDao> contactInfoDao;
    public y9.a_2<CountryService> countryService;
    public y9.a_2<EventService> eventService;
    public y9.a_2<RaceDao2> raceDao2;
    public y9.a_2<RankingFilterDao2> rankingFilterDao2;
    public y9.a_2<FavouriteEventsDao> favouriteEventsDao;
    public y9.a_2<ParticipantService> participantService;
    public y9.a_2<ParticipantDao2> participantDao2;
    public y9.a_2<LivePassingDao> livePassingDao;
    public y9.a_2<RaceService> raceService;
    public y9.a_2<RaceDao> raceDao;
    public y9.a_2<ShortcutDao> shortcutDao;
    public y9.a_2<ParticipantDao> participantDao;
    public y9.a_2<ContactInfoDao2> contactInfoDao2;
    public y9.a_2<AnonymousSettingsDao> anonymousSettingsDao;
    public y9.a_2<ShortcutService> shortcutService;
    public y9.a_2<NotificationService> notificationService;
    public y9.a_2<PoiCacheDao> poiCacheDao;
    public y9.a_2<ProfileService> profileService;
    public y9.a_2<ProfileDao> profileDao;
    public y9.a_2<EventDao> eventDao;
    public y9.a_2<PushTokenService> pushTokenService;
    public y9.a_2<RankingsCacheDao> rankingsCacheDao;
    public y9.a_2<TimelineService> timelineService;
    public y9.a_2<RankingService> rankingService;
    public y9.a_2<FavouriteEventsCacheDao> favouriteEventsCacheDao;
    public y9.a_2<RankingCacheDao> rankingCacheDao;
    public y9.a_2<RankingFilterDao> rankingFilterDao;
    public y9.a_2<SettingsService> settingsService;
    public y9.a_2<SelfieService> selfieService;
    public y9.a_2<SponsorService> sponsorService;
    public y9.a_2<ListShortcutsCacheDao> listShortcutsCacheDao;
    public y9.a_2<TimetableService> timetableService;
    public y9.a_2<MireRiaDao> mireRiaDao;
    public y9.a_2<LivePassingService> livePassingService;
    public y9.a_2<retrofit2.i_2> liveRetrofit;
    public y9.a_2<GpsTrackingService2> gpsTrackingService;

    public ApplicationComponent(v8.a_2 contextModule) {
        this.contextModule = contextModule;
        // initialize must finish before anything calls get(). ComponentProvider reads sibling
        // fields such as retrofit, moshi and eventDatabase only inside get(), so a call made while
        // fields are still being assigned could find one of them null. contextModule is assigned
        // before initialize for the same reason, because cases 5, 7 and 8 read it.
        this.initialize();
    }

    // Scoped bindings are wrapped in a double-checked provider unless they already are one.
    private void initialize() {
        // The id given to each ComponentProvider picks its case in ComponentProvider.get, and the
        // ids do not follow field order: okHttpClient is 5 while retrofit is 4, eventDatabase is 7
        // while timelineDao is 6, and liveRetrofit is 46 while gpsTrackingService is 45. A field
        // paired with the wrong id hands out an object of another type behind an unchecked cast.
        // The error then surfaces at the first use site, not here.
        y9.a_2 moshiProvider = new ComponentProvider<>(this, 0);
        Object uninitialized = dagger.internal.a_2.c;
        moshi = !(moshiProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(moshiProvider) : moshiProvider;
        y9.a_2 settingsStoreProvider = new ComponentProvider<>(this, 1);
        settingsStore = settingsStoreProvider;
        // configBridge and settingsStore are both built on the same id-1 provider, but only
        // configBridge goes through the wrapping step; settingsStore holds that provider bare.
        // Every settingsStore.get() runs case 1 again and returns a new EventConfig, which is a
        // different object from the one configBridge hands out. State written through one is
        // therefore not seen through the other.
        configBridge = !(settingsStoreProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(settingsStoreProvider) : settingsStoreProvider;
        y9.a_2 bugsnagPluginProvider = new ComponentProvider<>(this, 2);
        bugsnagPlugin = !(bugsnagPluginProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(bugsnagPluginProvider) : bugsnagPluginProvider;
        y9.a_2 okHttpClientProvider = new ComponentProvider<>(this, 5);
        okHttpClient = !(okHttpClientProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(okHttpClientProvider) : okHttpClientProvider;
        y9.a_2 retrofitProvider = new ComponentProvider<>(this, 4);
        retrofit = !(retrofitProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(retrofitProvider) : retrofitProvider;
        y9.a_2 articleServiceProvider = new ComponentProvider<>(this, 3);
        articleService = !(articleServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(articleServiceProvider) : articleServiceProvider;
        y9.a_2 eventDatabaseProvider = new ComponentProvider<>(this, 7);
        eventDatabase = !(eventDatabaseProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(eventDatabaseProvider) : eventDatabaseProvider;
        y9.a_2 timelineDaoProvider = new ComponentProvider<>(this, 6);
        timelineDao = !(timelineDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(timelineDaoProvider) : timelineDaoProvider;
        y9.a_2 analyticsTrackerProvider = new ComponentProvider<>(this, 8);
        analyticsTracker = !(analyticsTrackerProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(analyticsTrackerProvider) : analyticsTrackerProvider;
        y9.a_2 contactServiceProvider = new ComponentProvider<>(this, 9);
        contactService = !(contactServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(contactServiceProvider) : contactServiceProvider;
        y9.a_2 contactInfoDaoProvider = new ComponentProvider<>(this, 10);
        contactInfoDao = !(contactInfoDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(contactInfoDaoProvider) : contactInfoDaoProvider;
        y9.a_2 countryServiceProvider = new ComponentProvider<>(this, 11);
        countryService = !(countryServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(countryServiceProvider) : countryServiceProvider;
        y9.a_2 eventServiceProvider = new ComponentProvider<>(this, 12);
        eventService = !(eventServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(eventServiceProvider) : eventServiceProvider;
        y9.a_2 raceDao2Provider = new ComponentProvider<>(this, 13);
        raceDao2 = !(raceDao2Provider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(raceDao2Provider) : raceDao2Provider;
        y9.a_2 rankingFilterDao2Provider = new ComponentProvider<>(this, 14);
        rankingFilterDao2 = !(rankingFilterDao2Provider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(rankingFilterDao2Provider) : rankingFilterDao2Provider;
        y9.a_2 favouriteEventsDaoProvider = new ComponentProvider<>(this, 15);
        favouriteEventsDao = !(favouriteEventsDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(favouriteEventsDaoProvider) : favouriteEventsDaoProvider;
        y9.a_2 participantServiceProvider = new ComponentProvider<>(this, 16);
        participantService = !(participantServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(participantServiceProvider) : participantServiceProvider;
        y9.a_2 participantDao2Provider = new ComponentProvider<>(this, 17);
        participantDao2 = !(participantDao2Provider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(participantDao2Provider) : participantDao2Provider;
        y9.a_2 livePassingDaoProvider = new ComponentProvider<>(this, 18);
        livePassingDao = !(livePassingDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(livePassingDaoProvider) : livePassingDaoProvider;
        y9.a_2 raceServiceProvider = new ComponentProvider<>(this, 19);
        raceService = !(raceServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(raceServiceProvider) : raceServiceProvider;
        y9.a_2 raceDaoProvider = new ComponentProvider<>(this, 20);
        raceDao = !(raceDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(raceDaoProvider) : raceDaoProvider;
        y9.a_2 shortcutDaoProvider = new ComponentProvider<>(this, 21);
        shortcutDao = !(shortcutDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(shortcutDaoProvider) : shortcutDaoProvider;
        y9.a_2 participantDaoProvider = new ComponentProvider<>(this, 22);
        participantDao = !(participantDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(participantDaoProvider) : participantDaoProvider;
        y9.a_2 contactInfoDao2Provider = new ComponentProvider<>(this, 23);
        contactInfoDao2 = !(contactInfoDao2Provider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(contactInfoDao2Provider) : contactInfoDao2Provider;
        y9.a_2 anonymousSettingsDaoProvider = new ComponentProvider<>(this, 24);
        anonymousSettingsDao = !(anonymousSettingsDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(anonymousSettingsDaoProvider) : anonymousSettingsDaoProvider;
        y9.a_2 shortcutServiceProvider = new ComponentProvider<>(this, 25);
        shortcutService = !(shortcutServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(shortcutServiceProvider) : shortcutServiceProvider;
        y9.a_2 notificationServiceProvider = new ComponentProvider<>(this, 26);
        notificationService = !(notificationServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(notificationServiceProvider) : notificationServiceProvider;
        y9.a_2 poiCacheDaoProvider = new ComponentProvider<>(this, 27);
        poiCacheDao = !(poiCacheDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(poiCacheDaoProvider) : poiCacheDaoProvider;
        y9.a_2 profileServiceProvider = new ComponentProvider<>(this, 28);
        profileService = !(profileServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(profileServiceProvider) : profileServiceProvider;
        y9.a_2 profileDaoProvider = new ComponentProvider<>(this, 29);
        profileDao = !(profileDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(profileDaoProvider) : profileDaoProvider;
        y9.a_2 eventDaoProvider = new ComponentProvider<>(this, 30);
        eventDao = !(eventDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(eventDaoProvider) : eventDaoProvider;
        y9.a_2 pushTokenServiceProvider = new ComponentProvider<>(this, 31);
        pushTokenService = !(pushTokenServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(pushTokenServiceProvider) : pushTokenServiceProvider;
        y9.a_2 rankingsCacheDaoProvider = new ComponentProvider<>(this, 32);
        rankingsCacheDao = !(rankingsCacheDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(rankingsCacheDaoProvider) : rankingsCacheDaoProvider;
        y9.a_2 timelineServiceProvider = new ComponentProvider<>(this, 33);
        timelineService = !(timelineServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(timelineServiceProvider) : timelineServiceProvider;
        y9.a_2 rankingServiceProvider = new ComponentProvider<>(self, 34);
        rankingService = !(rankingServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(rankingServiceProvider) : rankingServiceProvider;
        y9.a_2 favouriteEventsCacheDaoProvider = new ComponentProvider<>(self, 35);
        favouriteEventsCacheDao = !(favouriteEventsCacheDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(favouriteEventsCacheDaoProvider) : favouriteEventsCacheDaoProvider;
        y9.a_2 rankingCacheDaoProvider = new ComponentProvider<>(self, 36);
        rankingCacheDao = !(rankingCacheDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(rankingCacheDaoProvider) : rankingCacheDaoProvider;
        y9.a_2 rankingFilterDaoProvider = new ComponentProvider<>(self, 37);
        rankingFilterDao = !(rankingFilterDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(rankingFilterDaoProvider) : rankingFilterDaoProvider;
        y9.a_2 settingsServiceProvider = new ComponentProvider<>(self, 38);
        settingsService = !(settingsServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(settingsServiceProvider) : settingsServiceProvider;
        y9.a_2 selfieServiceProvider = new ComponentProvider<>(self, 39);
        selfieService = !(selfieServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(selfieServiceProvider) : selfieServiceProvider;
        y9.a_2 sponsorServiceProvider = new ComponentProvider<>(self, 40);
        sponsorService = !(sponsorServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(sponsorServiceProvider) : sponsorServiceProvider;
        y9.a_2 listShortcutsCacheDaoProvider = new ComponentProvider<>(self, 41);
        listShortcutsCacheDao = !(listShortcutsCacheDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(listShortcutsCacheDaoProvider) : listShortcutsCacheDaoProvider;
        y9.a_2 timetableServiceProvider = new ComponentProvider<>(self, 42);
        timetableService = !(timetableServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(timetableServiceProvider) : timetableServiceProvider;
        y9.a_2 mireRiaDaoProvider = new ComponentProvider<>(self, 43);
        mireRiaDao = !(mireRiaDaoProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(mireRiaDaoProvider) : mireRiaDaoProvider;
        y9.a_2 livePassingServiceProvider = new ComponentProvider<>(self, 44);
        livePassingService = !(livePassingServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(livePassingServiceProvider) : livePassingServiceProvider;
        y9.a_2 liveRetrofitProvider = new ComponentProvider<>(self, 46);
        liveRetrofit = !(liveRetrofitProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(liveRetrofitProvider) : liveRetrofitProvider;
        y9.a_2 gpsTrackingServiceProvider = new ComponentProvider<>(self, 45);
        gpsTrackingService = !(gpsTrackingServiceProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(gpsTrackingServiceProvider) : gpsTrackingServiceProvider;
    }

    /**
     * Returns a new builder on every call, each tied to this component.
     */
    @Override
    public t8.b_2 c() {
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * Reading the three fields here builds cases 0, 1 and 2 if they are not yet built. None of
     * these cases reads contextModule.
     */
    @Override
    public void injectEventApplication(EventApplication application) {
        application.moshi = moshi.get();
        application.configBridge = configBridge.get();
        application.bugsnagPlugin = bugsnagPlugin.get();
    }

    /**
     * Returns an empty, immutable set. Adding to it throws UnsupportedOperationException.
     */
    @Override
    public Set<Boolean> b() {
        return Collections.emptySet();
    }

    /**
     * Returns a new ServiceComponentBuilder on every call. Its service field starts null.
     */
    @Override
    public t8.d_2 a() {
        return new ServiceComponentBuilder(self);
    }

    // Creates the application-scoped binding for the given id.
    public static final class ComponentProvider<T> implements y9.a_2<T> {
        /**
         * Keeps a back-reference to the component so that get() can read the sibling fields at
         * call time, not at construction.
         */
        public final ApplicationComponent appComponent;
        public final int id;

        public ComponentProvider(ApplicationComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // Every case constructs a new object on each call; nothing inside this switch keeps a
            // result. Any reuse depends on how the caller holds this provider.
            switch (id) {
                case 0:
                    {
                        // The registration order is kept as written. AppJsonAdapterFactory comes
                        // first. LocalDateAdapter, ZonedDateTimeAdapter, ModelJsonAdapterFactory
                        // and CountryAdapter follow. The per-type registrations for the enums and
                        // Date come last. Moving an entry can change which registration a type
                        // ends up with when more than one could serve it.
                        s_2.a_2 builder = new s_2.a_2();
                        builder.a(new AppJsonAdapterFactory());
                        builder.b(new LocalDateAdapter());
                        builder.b(new ZonedDateTimeAdapter());
                        builder.a(new ModelJsonAdapterFactory());
                        builder.b(new CountryAdapter());
                        // The enum registrations differ only in the value passed to i(). Icon gets
                        // null, Sport gets Sport.UNKNOWN, DynamicOverlayType gets
                        // DynamicOverlayType.TRACX, TimingLoopType gets TimingLoopType.SPLIT,
                        // PassingTriggerType gets PassingTriggerType.TIMELINE, and Feature gets
                        // Feature.UNKNOWN.
                        builder.c(Icon.class, n8.a_2.h(Icon.class).i(null).e());
                        builder.c(Sport.class, n8.a_2.h(Sport.class).i(Sport.UNKNOWN).e());
                        builder.c(DynamicOverlayType.class,
                                n8.a_2.h(DynamicOverlayType.class).i(DynamicOverlayType.TRACX).e());
                        builder.c(TimingLoopType.class, n8.a_2.h(TimingLoopType.class).i(TimingLoopType.SPLIT).e());
                        builder.c(PassingTriggerType.class,
                                n8.a_2.h(PassingTriggerType.class).i(PassingTriggerType.TIMELINE).e());
                        builder.c(Feature.class, n8.a_2.h(Feature.class).i(Feature.UNKNOWN).e());
                        builder.c(Date.class, new n8.e_2().e());
                        // This object is reached through the moshi field by Retrofit cases 4 and
                        // 46, the database converters in case 7, EventRepository,
                        // PushMessageService, EventApplication, MainActivity, ProfileQrViewModel
                        // and ScanQrViewModel. A change to the adapters above affects all of them.
                        return (T) new s_2(builder);
                    }
                case 1:
                    return (T) new EventConfig();
                case 2:
                    return (T) new p2.b_2(null, 1);
                case 3:
                    // Each Retrofit service case reads appComponent.retrofit. Requesting any
                    // service first therefore pulls in case 4, which builds Moshi (case 0) and the
                    // client (case 5). The client in turn reads configBridge (case 1),
                    // bugsnagPlugin (case 2) and the Application from contextModule.
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", ArticleService.class,
                            "retrofit.create(ArticleService::class.java)");
                case 4:
                    {
                        // Cases 4 and 46 both read the same okHttpClient field. The
                        // RequestInterceptor, the optional event id interceptor, the inspection
                        // interceptor and the ClientAuthenticator set in case 5 therefore apply to
                        // calls from both Retrofits.
                        z_2 client = appComponent.okHttpClient.get();
                        s_2 moshi = appComponent.moshi.get();
                        ja.h_2.e(client, "client");
                        ja.h_2.e(moshi, "moshi");
                        retrofit2.i_2.b_2 builder = new retrofit2.i_2.b_2();
                        builder.b = client;
                        // The converters are appended in this order: ApiConverterFactory with 0,
                        // ApiConverterFactory with 1, then the lj.a_2 converter, all on the same
                        // Moshi instance. The live Retrofit in case 46 gets only the last of
                        // these. Reordering them changes the order in which the main Retrofit
                        // holds them.
                        ApiConverterFactory firstConverter = new ApiConverterFactory(moshi, 0);
                        builder.d.add(firstConverter);
                        ApiConverterFactory secondConverter = new ApiConverterFactory(moshi, 1);
                        builder.d.add(secondConverter);
                        lj.a_2 moshiConverter = new lj.a_2(moshi, false, false, false);
                        builder.d.add(moshiConverter);
                        // All services except GpsTrackingService2 are created from this Retrofit,
                        // so they share this base address and this client.
                        builder.a("https://api.tracking.example/v1/");
                        return (T) builder.b();
                    }
                case 5:
                    {
                        // Reading configBridge here builds the EventConfig from case 1 if nothing
                        // has asked for it yet. From then on the client depends on whatever event
                        // id that object reports at this moment.
                        Application application = v8.c_2.a(appComponent.contextModule);
                        EventFilterState configBridge = appComponent.configBridge.get();
                        p2.b_2 bugsnagPlugin = appComponent.bugsnagPlugin.get();
                        ja.h_2.e(configBridge, "configBridge");
                        ja.h_2.e(bugsnagPlugin, "bugsnagPlugin");
                        z_2.a_2 clientBuilder = new z_2.a_2();
                        RequestInterceptor requestInterceptor = new RequestInterceptor();
                        // Three objects go into clientBuilder.c in a fixed order:
                        // RequestInterceptor, then the ApplicationIdInterceptor when an event id
                        // exists, then the t2.a_2 inspection interceptor. Keep this order when
                        // adding entries so the id interceptor stays between the other two.
                        clientBuilder.c.add(requestInterceptor);
                        // The event id is read once, at the moment this client is built. The
                        // interceptor receives it as a primitive long, so it holds a copy and not
                        // a link to configBridge. If getEventId() returns null at that moment, no
                        // id interceptor is added to this client at all. longValue() drops any
                        // fraction, so 12.7 would become 12.
                        Number eventId = configBridge.getEventId();
                        if (eventId != null) {
                            long eventIdValue = eventId.longValue();
                            ApplicationIdInterceptor idInterceptor = new ApplicationIdInterceptor(eventIdValue);
                            clientBuilder.c.add(idInterceptor);
                        }
                        t2.a_2 inspectionInterceptor = new t2.a_2(application, null, null, null, null, 30);
                        clientBuilder.c.add(inspectionInterceptor);
                        clientBuilder.g = new ClientAuthenticator();
                        byte[] emptyBytes = gi.c_2.a;
                        clientBuilder.e = new gi.a_2(bugsnagPlugin);
                        return (T) new z_2(clientBuilder);
                    }
                case 6:
                    {
                        // All DAO cases share one pattern. Each fetches the database (case 7),
                        // calls its getter, and rejects a null result with a NullPointerException
                        // carrying the message shown. The first DAO requested is what triggers
                        // building the database.
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        TimelineDao dao = database.getTimelineDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 7:
                    {
                        Application application = v8.c_2.a(appComponent.contextModule);
                        s_2 moshi = appComponent.moshi.get();
                        ja.h_2.e(moshi, "moshi");
                        // The string is the file name on disk. A different name points at a
                        // different file, so rows written under the old name would no longer be
                        // read.
                        RoomDatabase.a_2 builder = androidx.room.c_2.a(application, EventDatabase.class, "database_event.db");
                        // Both type converters are built with the moshi instance, so opening the
                        // database first builds case 0. Every DAO case below depends on this case.
                        builder.a(new GenderConverter(moshi));
                        builder.a(new ModelConverter(moshi));
                        builder.h = false;
                        builder.i = true;
                        return (T) builder.b();
                    }
                case 8:
                    {
                        // The tracker wraps the FirebaseAnalytics instance obtained for the
                        // Application from contextModule. The same analyticsTracker field feeds
                        // every ArticleDataSource built in SwitchingProvider.
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(v8.c_2.a(appComponent.contextModule));
                        ja.h_2.d(instance, "getInstance(application)");
                        return (T) new FirebaseTracker(instance);
                    }
                case 9:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", ContactService.class,
                            "retrofit.create(ContactService::class.java)");
                case 10:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ContactInfoDao dao = database.getContactInfoDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 11:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", CountryService.class,
                            "retrofit.create(CountryService::class.java)");
                case 12:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", EventService.class,
                            "retrofit.create(EventService::class.java)");
                case 13:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RaceDao2 dao = database.getRaceDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 14:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RankingFilterDao2 dao = database.getRankingFilterDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 15:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        FavouriteEventsDao dao = database.getFavouriteEventsDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 16:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", ParticipantService.class,
                            "retrofit.create(ParticipantService::class.java)");
                case 17:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ParticipantDao2 dao = database.getParticipantDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 18:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        LivePassingDao dao = database.getLivePassingDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 19:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", RaceService.class, "retrofit.create(RaceService::class.java)");
                case 20:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RaceDao dao = database.getRaceDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 21:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ShortcutDao dao = database.getShortcutDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 22:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ParticipantDao dao = database.getParticipantDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 23:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ContactInfoDao2 dao = database.getContactInfoDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 24:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        AnonymousSettingsDao dao = database.getAnonymousSettingsDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 25:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", ShortcutService.class,
                            "retrofit.create(ShortcutService::class.java)");
                case 26:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", NotificationService.class,
                            "retrofit.create(NotificationService::class.java)");
                case 27:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        PoiCacheDao dao = database.getPoiCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 28:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", ProfileService.class,
                            "retrofit.create(ProfileService::class.java)");
                case 29:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ProfileDao dao = database.getProfileDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 30:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        EventDao dao = database.getEventDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 31:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", PushTokenService.class,
                            "retrofit.create(PushTokenService::class.java)");
                case 32:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RankingsCacheDao dao = database.getRankingsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 33:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", TimelineService.class,
                            "retrofit.create(TimelineService::class.java)");
                case 34:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", RankingService.class,
                            "retrofit.create(RankingService::class.java)");
                case 35:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        FavouriteEventsCacheDao dao = database.getFavouriteEventsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 36:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RankingCacheDao dao = database.getRankingCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 37:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        RankingFilterDao dao = database.getRankingFilterDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 38:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", SettingsService.class,
                            "retrofit.create(SettingsService::class.java)");
                case 39:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", SelfieService.class,
                            "retrofit.create(SelfieService::class.java)");
                case 40:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", SponsorService.class, "retrofit.create(SponsorService::class.java)");
                case 41:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        ListShortcutsCacheDao dao = database.getListShortcutsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 42:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", TimetableService.class,
                            "retrofit.create(TimetableService::class.java)");
                case 43:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        ja.h_2.e(database, "database");
                        MireRiaDao dao = database.getMireRiaDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 44:
                    return (T) v8.b_2.a(appComponent.retrofit.get(), "retrofit", LivePassingService.class,
                            "retrofit.create(LivePassingService::class.java)");
                case 45:
                    // This is the only case that reads liveRetrofit. Every other service is
                    // created from retrofit and shares its base address and converter list.
                    return (T) v8.b_2.a(appComponent.liveRetrofit.get(), "retrofit", GpsTrackingService2.class,
                            "retrofit.create(GpsTrackingService::class.java)");
                case 46:
                    {
                        // Retrofit for the live host, with only the Moshi converter.
                        z_2 client = appComponent.okHttpClient.get();
                        s_2 moshi = appComponent.moshi.get();
                        ja.h_2.e(client, "client");
                        ja.h_2.e(moshi, "moshi");
                        retrofit2.i_2.b_2 builder = new retrofit2.i_2.b_2();
                        // Shares okHttpClient with case 4, so the interceptor chain and the event
                        // id captured when the client was built apply to live calls too. Only the
                        // host and port differ from the main Retrofit.
                        builder.b = client;
                        lj.a_2 moshiConverter = new lj.a_2(moshi, false, false, false);
                        builder.d.add(moshiConverter);
                        builder.a("https://live.tracking.example:3000/");
                        return (T) builder.b();
                    }
                default:
                    // An id outside 0..46 ends here. An id added to initialize needs a matching
                    // case, or its first get() throws AssertionError carrying the id.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Injects PushMessageService and GpsTrackingService. The Service passed to the constructor is
     * not kept, and each injection builds new repositories.
     */
    public static final class ServiceInjector extends ServiceComponentBase {
        public final ApplicationComponent appComponent;

        public ServiceInjector(ApplicationComponent appComponent, Service service) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectPushMessageService(PushMessageService service) {
            service.moshi = appComponent.moshi.get();
            service.livePassingDao = appComponent.livePassingDao.get();
            // This EventRepository is built with the same five arguments, in the same order, as
            // ViewModelComponent.createEventRepository, but the code is written out separately. A
            // change to the constructor has to be made in both places.
            service.eventRepository = new EventRepository(appComponent.eventService.get(), appComponent.raceDao2.get(), appComponent.rankingFilterDao2.get(), appComponent.favouriteEventsDao.get(), appComponent.moshi.get());
            service.participantsRepository = createParticipantsRepository();
            // PushTokenRepository takes configBridge, so it sees the same config object as the
            // HTTP client and MainActivity.
            service.pushTokenRepository = new PushTokenRepository(appComponent.pushTokenService.get(), appComponent.configBridge.get());
            service.notificationsRepository = new NotificationsRepository(appComponent.notificationService.get(), appComponent.poiCacheDao.get());
        }

        @Override
        public void injectGpsTrackingService(GpsTrackingService service) {
            service.participantsRepository = createParticipantsRepository();
            service.raceRepository = new RaceRepository(appComponent.raceService.get(), appComponent.raceDao.get(), appComponent.shortcutDao.get());
            // Takes livePassingDao, livePassingService and gpsTrackingService in the same order as
            // case 52 of ViewModelComponent.SwitchingProvider. Only gpsTrackingService here comes
            // from liveRetrofit; the other service comes from the main retrofit.
            service.livePassingRepository = new LivePassingRepository(appComponent.livePassingDao.get(), appComponent.livePassingService.get(), appComponent.gpsTrackingService.get());
        }

        /**
         * Mirrors ViewModelComponent.createParticipantsRepository argument for argument:
         * participantService, participantDao2, livePassingDao. Keep the two in step. Each call
         * returns a new repository, so the two services never share one.
         */
        public final ParticipantsRepository createParticipantsRepository() {
            return new ParticipantsRepository(appComponent.participantService.get(), appComponent.participantDao2.get(), appComponent.livePassingDao.get());
        }
    }

    public static final class ServiceComponentBuilder implements t8.d_2 {
        public Service service;
        public final ApplicationComponent appComponent;

        public ServiceComponentBuilder(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponent self = this;
        public final ApplicationComponent appComponent;
        public y9.a_2<q8.a_2> retainedProvider;

        public ActivityRetainedComponent(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
            this.initialize();
        }

        private void initialize() {
            // retainedProvider is the only binding at this level. It goes through the same
            // wrapping step as the application-level fields.
            y9.a_2 managerProvider = new RetainedManagerProvider<>(appComponent, this, 0);
            Object uninitialized = dagger.internal.a_2.c;
            retainedProvider = !(managerProvider instanceof dagger.internal.a_2) ? new dagger.internal.a_2<>(managerProvider) : managerProvider;
        }

        @Override
        public q8.a_2 b() {
            return this.retainedProvider.get();
        }

        @Override
        public t8.a_2 a() {
            return new ActivityComponentBuilder(this.appComponent, this.self);
        }

        /**
         * Ignores its constructor arguments, id included. get() constructs a new c_2.d_2 on every
         * call, so reuse depends only on how retainedProvider is held.
         */
        public static final class RetainedManagerProvider<T> implements y9.a_2<T> {
            public RetainedManagerProvider(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, int id) {
            }

            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    /**
     * Built around one savedStateHandle. Its ViewModel providers are stored bare in initialize, so
     * each get() builds a new ViewModel with new repositories. Services and DAOs still come from
     * the application component's fields.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final ViewModelComponent self = this;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final j0_2 savedStateHandle;
        public y9.a_2<ArticleViewModel> articleViewModelProvider;
        public y9.a_2<CircuitBreakerDialogViewModel> circuitBreakerDialogViewModelProvider;
        public y9.a_2<ContactViewModel> contactViewModelProvider;
        public y9.a_2<CountryListViewModel> countryListViewModelProvider;
        public y9.a_2<EmailValidationViewModel> emailValidationViewModelProvider;
        public y9.a_2<EventDetailViewModel> eventDetailViewModelProvider;
        public y9.a_2<EventFilterViewModel> eventFilterViewModelProvider;
        public y9.a_2<EventsFilterMapViewModel> eventsFilterMapViewModelProvider;
        public y9.a_2<EventsListViewModel> eventsListViewModelProvider;
        public y9.a_2<MireRiaViewModel> mireRiaViewModelProvider;
        public y9.a_2<ExploreViewModel> exploreViewModelProvider;
        public y9.a_2<FindParticipantsViewModel> findParticipantsViewModelProvider;
        public y9.a_2<FollowPinCodeViewModel> followPinCodeViewModelProvider;
        public y9.a_2<FollowingViewModel> followingViewModelProvider;
        public y9.a_2<MainViewModel> mainViewModelProvider;
        public y9.a_2<NewsletterViewModel> newsletterViewModelProvider;
        public y9.a_2<NotificationsViewModel> notificationsViewModelProvider;
        public y9.a_2<ParticipantDetailViewModel> participantDetailViewModelProvider;
        public y9.a_2<ProfileQrViewModel> profileQrViewModelProvider;
        public y9.a_2<ProfileSetupGpsViewModel> profileSetupGpsViewModelProvider;
        public y9.a_2<ProfileSetupImageViewModel> profileSetupImageViewModelProvider;
        public y9.a_2<ProfileSetupNotificationsViewModel> profileSetupNotificationsViewModelProvider;
        public y9.a_2<ProfileSetupRoleViewModel> profileSetupRoleViewModelProvider;
        public y9.a_2<ProfileSetupViewModel> profileSetupViewModelProvider;
        public y9.a_2<ProfileStartNumberViewModel> profileStartNumberViewModelProvider;
        public y9.a_2<ProfileViewModel> profileViewModelProvider;
        public y9.a_2<ProgramViewModel> programViewModelProvider;
        public y9.a_2<RaceDetailViewModel> raceDetailViewModelProvider;
        public y9.a_2<IxlaViaViewModel> ixlaViaViewModelProvider;
        public y9.a_2<RaceListViewModel> raceListViewModelProvider;
        public y9.a_2<RankingFilterViewModel> rankingFilterViewModelProvider;
        public y9.a_2<RankingViewModel> rankingViewModelProvider;
        public y9.a_2<SavedEventsViewModel> savedEventsViewModelProvider;
        public y9.a_2<ScanQrViewModel> scanQrViewModelProvider;
        public y9.a_2<SearchEventsViewModel> searchEventsViewModelProvider;
        public y9.a_2<SearchParticipantsViewModel> searchParticipantsViewModelProvider;
        public y9.a_2<SearchRankingViewModel> searchRankingViewModelProvider;
        public y9.a_2<ZenmeVexViewModel> zenmeVexViewModelProvider;
        public y9.a_2<SelfieViewModel> selfieViewModelProvider;
        public y9.a_2<SettingsAppearanceViewModel> settingsAppearanceViewModelProvider;
        public y9.a_2<SettingsEditProfileViewModel> settingsEditProfileViewModelProvider;
        public y9.a_2<SettingsFeaturesViewModel> settingsFeaturesViewModelProvider;
        public y9.a_2<SettingsPinCodeViewModel> settingsPinCodeViewModelProvider;
        public y9.a_2<SettingsUnitsViewModel> settingsUnitsViewModelProvider;
        public y9.a_2<SettingsViewModel> settingsViewModelProvider;
        public y9.a_2<ShareResultViewModel> shareResultViewModelProvider;
        public y9.a_2<ShortcutListViewModel> shortcutListViewModelProvider;
        public y9.a_2<ShortcutViewModel> shortcutViewModelProvider;
        public y9.a_2<SplashViewModel> splashViewModelProvider;
        public y9.a_2<SponsorViewModel> sponsorViewModelProvider;
        public y9.a_2<TimelineViewModel> timelineViewModelProvider;
        public y9.a_2<TimetableViewModel> timetableViewModelProvider;
        public y9.a_2<TrackingViewModel> trackingViewModelProvider;

        /**
         * savedStateHandle is kept for cases 19, 20, 27 and 52. ProfileSetupGpsViewModel,
         * ProfileSetupImageViewModel, RaceDetailViewModel and TrackingViewModel are the only
         * ViewModels that take it.
         */
        public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, j0_2 savedStateHandle) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.savedStateHandle = savedStateHandle;
            this.initialize();
        }

        private void initialize() {
            this.articleViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 0);
            this.circuitBreakerDialogViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 1);
            this.contactViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 2);
            this.countryListViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 3);
            this.emailValidationViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 4);
            this.eventDetailViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 5);
            this.eventFilterViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 6);
            this.eventsFilterMapViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 7);
            this.eventsListViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 8);
            this.mireRiaViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 9);
            this.exploreViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 10);
            this.findParticipantsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 11);
            this.followPinCodeViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 12);
            this.followingViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 13);
            this.mainViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 14);
            this.newsletterViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 15);
            this.notificationsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 16);
            this.participantDetailViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 17);
            this.profileQrViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 18);
            this.profileSetupGpsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 19);
            this.profileSetupImageViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 20);
            this.profileSetupNotificationsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 21);
            this.profileSetupRoleViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 22);
            this.profileSetupViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 23);
            this.profileStartNumberViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 24);
            this.profileViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 25);
            this.programViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 26);
            this.raceDetailViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 27);
            this.ixlaViaViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 28);
            this.raceListViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 29);
            this.rankingFilterViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 30);
            this.rankingViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 31);
            this.savedEventsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 32);
            this.scanQrViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 33);
            this.searchEventsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 34);
            this.searchParticipantsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 35);
            this.searchRankingViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 36);
            this.zenmeVexViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 37);
            this.selfieViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 38);
            this.settingsAppearanceViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 39);
            this.settingsEditProfileViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 40);
            this.settingsFeaturesViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 41);
            this.settingsPinCodeViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 42);
            this.settingsUnitsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 43);
            this.settingsViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 44);
            this.shareResultViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 45);
            this.shortcutListViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 46);
            this.shortcutViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 47);
            this.splashViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 48);
            this.sponsorViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 49);
            this.timelineViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 50);
            this.timetableViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 51);
            this.trackingViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 52);
        }

        /**
         * Static, unlike the other create methods, but it reads only appComponent fields just as
         * they do. Each call returns a new EventRepository.
         */
        public static EventRepository createEventRepository(ViewModelComponent component) {
            return new EventRepository(component.appComponent.eventService.get(), component.appComponent.raceDao2.get(), component.appComponent.rankingFilterDao2.get(), component.appComponent.favouriteEventsDao.get(), component.appComponent.moshi.get());
        }

        public static ShortcutRepository createShortcutRepository(ViewModelComponent component) {
            return new ShortcutRepository(component.appComponent.contactInfoDao2.get(), component.appComponent.anonymousSettingsDao.get(), component.appComponent.shortcutService.get());
        }

        public static SettingsRepository createSettingsRepository(ViewModelComponent component) {
            return new SettingsRepository(component.appComponent.settingsService.get(), component.appComponent.eventDao.get());
        }

        @Override
        public Map<String, y9.a_2<p0_2>> a() {
            // 53 is the number of entries put below. Adding a ViewModel takes five matching edits:
            // a provider field, an id in initialize, a case in SwitchingProvider.get, a key here,
            // and the same key in ActivityComponent.c(). The keys are the ViewModels' fully
            // qualified names written as string literals, so moving or renaming a ViewModel class
            // leaves its key stale unless the literal is changed too.
            androidx.lifecycle.c0_2 builder = new androidx.lifecycle.c0_2(53);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.article.ArticleViewModel", this.articleViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel", this.circuitBreakerDialogViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.contact.ContactViewModel", this.contactViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.country_list.CountryListViewModel", this.countryListViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel", this.emailValidationViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.event_detail.EventDetailViewModel", this.eventDetailViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel", this.eventFilterViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel", this.eventsFilterMapViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.events_list.EventsListViewModel", this.eventsListViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.events_overview.MireRiaViewModel", this.mireRiaViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.explore.ExploreViewModel", this.exploreViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.participants.FindParticipantsViewModel", this.findParticipantsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel", this.followPinCodeViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.following.FollowingViewModel", this.followingViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.main.MainViewModel", this.mainViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.newsletter.NewsletterViewModel", this.newsletterViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.notifications.NotificationsViewModel", this.notificationsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel", this.participantDetailViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel", this.profileQrViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel", this.profileSetupGpsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel", this.profileSetupImageViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel", this.profileSetupNotificationsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel", this.profileSetupRoleViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel", this.profileSetupViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel", this.profileStartNumberViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.profile.ProfileViewModel", this.profileViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.program.ProgramViewModel", this.programViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel", this.raceDetailViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel", this.ixlaViaViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.race_list.RaceListViewModel", this.raceListViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel", this.rankingFilterViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.ranking.RankingViewModel", this.rankingViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel", this.savedEventsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.qr.ScanQrViewModel", this.scanQrViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.events_search.SearchEventsViewModel", this.searchEventsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel", this.searchParticipantsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.ranking.SearchRankingViewModel", this.searchRankingViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel", this.zenmeVexViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.selfie.SelfieViewModel", this.selfieViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel", this.settingsAppearanceViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel", this.settingsEditProfileViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel", this.settingsFeaturesViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel", this.settingsPinCodeViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel", this.settingsUnitsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.settings.SettingsViewModel", this.settingsViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.share_result.ShareResultViewModel", this.shareResultViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel", this.shortcutListViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.shortcut.ShortcutViewModel", this.shortcutViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.splash.SplashViewModel", this.splashViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.sponsor.SponsorViewModel", this.sponsorViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.timeline.TimelineViewModel", this.timelineViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.timetable.TimetableViewModel", this.timetableViewModelProvider);
            ((Map) builder.a).put("nu.veldezo.event_core.feature.tracking.TrackingViewModel", this.trackingViewModelProvider);
            // With 53 entries put above, the map is not empty, so the unmodifiable branch is the
            // one taken. Callers cannot add to or remove from the returned map.
            return builder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.a);
        }

        /**
         * Each create method returns a new repository per call. ExploreViewModel, for example,
         * gets its own ContactRepository, separate from the one ContactViewModel gets.
         */
        public final ContactRepository createContactRepository() {
            return new ContactRepository(this.appComponent.contactService.get(), this.appComponent.contactInfoDao.get());
        }

        public final NotificationsRepository createNotificationsRepository() {
            return new NotificationsRepository(this.appComponent.notificationService.get(), this.appComponent.poiCacheDao.get());
        }

        public final ParticipantsRepository createParticipantsRepository() {
            return new ParticipantsRepository(this.appComponent.participantService.get(), this.appComponent.participantDao2.get(), this.appComponent.livePassingDao.get());
        }

        /**
         * ProfileRepository reads participantDao2 and eventDao, which are the same fields used by
         * ParticipantsRepository and SettingsRepository, so all three work against the one
         * database from case 7.
         */
        public final ProfileRepository createProfileRepository() {
            return new ProfileRepository(this.appComponent.profileService.get(), this.appComponent.profileDao.get(), this.appComponent.participantDao2.get(), this.appComponent.eventDao.get());
        }

        public final RaceRepository createRaceRepository() {
            return new RaceRepository(this.appComponent.raceService.get(), this.appComponent.raceDao.get(), this.appComponent.shortcutDao.get());
        }

        public final RankingRepository createRankingRepository() {
            return new RankingRepository(this.appComponent.rankingService.get(), this.appComponent.favouriteEventsCacheDao.get(), this.appComponent.rankingCacheDao.get(), this.appComponent.rankingFilterDao.get(), this.appComponent.participantDao2.get());
        }

        public final TimelineRepository createTimelineRepository() {
            return new TimelineRepository(this.appComponent.rankingsCacheDao.get(), this.appComponent.timelineService.get());
        }

        // Creates the view model for the given id.
        public static final class SwitchingProvider<T> implements y9.a_2<T> {
            public final ApplicationComponent appComponent;
            public final ViewModelComponent viewModelComponent;
            public final int id;

            /**
             * retainedComponent is accepted but not stored. All dependencies are reached through
             * appComponent or viewModelComponent.
             */
            public SwitchingProvider(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ViewModelComponent viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Each case number must match the id given to the same ViewModel's field in
                // initialize. These ids run 0 to 52 in field order, unlike the application ids. A
                // mismatch returns another ViewModel under the wrong key, and that fails only
                // where the result is cast and used.
                switch (this.id) {
                    case 0:
                        // The number passed as ArticleDataSource's second argument differs per
                        // ViewModel. Across this switch, the values 0 through 28 each appear
                        // exactly once. They are not in case order: FindParticipantsViewModel uses
                        // 11, FollowingViewModel 7, ProfileViewModel 12 and ProfileQrViewModel 13.
                        return (T) (new ArticleViewModel(new ArticleRepository(this.viewModelComponent.appComponent.articleService.get(), this.viewModelComponent.appComponent.timelineDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 0)));
                    case 1:
                        return (T) (new CircuitBreakerDialogViewModel(new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 1)));
                    case 2:
                        return (T) (new ContactViewModel(this.viewModelComponent.createContactRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 2)));
                    case 3:
                        return (T) (new CountryListViewModel(new CountryRepository(this.viewModelComponent.appComponent.countryService.get())));
                    case 4:
                        return (T) (new EmailValidationViewModel());
                    case 5:
                        return (T) (new EventDetailViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRaceRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 3)));
                    case 6:
                        // EventFilterViewModel and EventsFilterMapViewModel (case 7) each get
                        // their own f.o_2 built on the same participantDao field.
                        return (T) (new EventFilterViewModel(new f.o_2(this.viewModelComponent.appComponent.participantDao.get())));
                    case 7:
                        return (T) (new EventsFilterMapViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new f.o_2(this.viewModelComponent.appComponent.participantDao.get())));
                    case 8:
                        return (T) (new EventsListViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 4)));
                    case 9:
                        return (T) (new MireRiaViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 5)));
                    case 10:
                        return (T) (new ExploreViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createContactRepository(), this.viewModelComponent.createRaceRepository(), ViewModelComponent.createShortcutRepository(this.viewModelComponent), this.viewModelComponent.createNotificationsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 6)));
                    case 11:
                        return (T) (new FindParticipantsViewModel(this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 11)));
                    case 12:
                        return (T) (new FollowPinCodeViewModel(this.viewModelComponent.createParticipantsRepository()));
                    case 13:
                        return (T) (new FollowingViewModel(this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 7)));
                    case 14:
                        // GlobalCacheHelper receives its own ProfileRepository,
                        // TimelineRepository, RaceRepository, ParticipantsRepository,
                        // RankingRepository, NotificationsRepository and ContactRepository. They
                        // are separate from the ProfileRepository, ParticipantsRepository and
                        // NotificationsRepository passed to MainViewModel directly, because each
                        // create call returns a new instance. State held inside one repository
                        // object is not shared between MainViewModel and its GlobalCacheHelper.
                        // PushTokenRepository is built here with the same two arguments as in
                        // ServiceInjector.injectPushMessageService.
                        return (T) (new MainViewModel(new PushTokenRepository(this.viewModelComponent.appComponent.pushTokenService.get(), this.viewModelComponent.appComponent.configBridge.get()), this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), ViewModelComponent.createEventRepository(this.viewModelComponent), new GlobalCacheHelper(this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createTimelineRepository(), this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRankingRepository(), this.viewModelComponent.createNotificationsRepository(), this.viewModelComponent.createContactRepository()), this.viewModelComponent.createNotificationsRepository(), ViewModelComponent.createSettingsRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 8)));
                    case 15:
                        return (T) (new NewsletterViewModel(this.viewModelComponent.createProfileRepository()));
                    case 16:
                        return (T) (new NotificationsViewModel(this.viewModelComponent.createNotificationsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 9)));
                    case 17:
                        return (T) (new ParticipantDetailViewModel(this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 10)));
                    case 18:
                        // this.appComponent and this.viewModelComponent.appComponent refer to the
                        // same object, because ViewModelComponent.initialize passes its own
                        // appComponent to every SwitchingProvider. The cases mix both forms with
                        // no difference in result.
                        return (T) (new ProfileQrViewModel(this.appComponent.moshi.get(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 13)));
                    case 19:
                        return (T) (new ProfileSetupGpsViewModel(this.viewModelComponent.savedStateHandle, this.viewModelComponent.createProfileRepository()));
                    case 20:
                        return (T) (new ProfileSetupImageViewModel(this.viewModelComponent.savedStateHandle, this.viewModelComponent.createProfileRepository()));
                    case 21:
                        return (T) (new ProfileSetupNotificationsViewModel());
                    case 22:
                        return (T) (new ProfileSetupRoleViewModel(this.viewModelComponent.createProfileRepository()));
                    case 23:
                        return (T) (new ProfileSetupViewModel(this.viewModelComponent.createProfileRepository()));
                    case 24:
                        return (T) (new ProfileStartNumberViewModel(this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 14)));
                    case 25:
                        return (T) (new ProfileViewModel(this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 12)));
                    case 26:
                        return (T) (new ProgramViewModel(this.viewModelComponent.createRaceRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 15)));
                    case 27:
                        return (T) (new RaceDetailViewModel(this.viewModelComponent.savedStateHandle, this.viewModelComponent.createRaceRepository()));
                    case 28:
                        return (T) (new IxlaViaViewModel(this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 16)));
                    case 29:
                        return (T) (new RaceListViewModel(this.viewModelComponent.createRaceRepository()));
                    case 30:
                        return (T) (new RankingFilterViewModel(this.viewModelComponent.createRankingRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 18)));
                    case 31:
                        return (T) (new RankingViewModel(this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createRankingRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 17)));
                    case 32:
                        return (T) (new SavedEventsViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent)));
                    case 33:
                        return (T) (new ScanQrViewModel(this.viewModelComponent.createParticipantsRepository(), this.appComponent.moshi.get()));
                    case 34:
                        return (T) (new SearchEventsViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent)));
                    case 35:
                        return (T) (new SearchParticipantsViewModel(this.viewModelComponent.createParticipantsRepository()));
                    case 36:
                        return (T) (new SearchRankingViewModel(this.viewModelComponent.createRankingRepository(), this.viewModelComponent.createRaceRepository()));
                    case 37:
                        // ZenmeVexViewModel and SelfieViewModel (case 38) each build their own
                        // SelfieRepository over the same selfieService field.
                        return (T) (new ZenmeVexViewModel(new SelfieRepository(this.viewModelComponent.appComponent.selfieService.get())));
                    case 38:
                        return (T) (new SelfieViewModel(new SelfieRepository(this.viewModelComponent.appComponent.selfieService.get()), this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 19)));
                    case 39:
                        return (T) (new SettingsAppearanceViewModel());
                    case 40:
                        return (T) (new SettingsEditProfileViewModel(this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 21)));
                    case 41:
                        return (T) (new SettingsFeaturesViewModel());
                    case 42:
                        return (T) (new SettingsPinCodeViewModel(this.viewModelComponent.createProfileRepository()));
                    case 43:
                        return (T) (new SettingsUnitsViewModel());
                    case 44:
                        return (T) (new SettingsViewModel(this.viewModelComponent.createProfileRepository(), ViewModelComponent.createSettingsRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 20)));
                    case 45:
                        return (T) (new ShareResultViewModel(this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRaceRepository()));
                    case 46:
                        return (T) (new ShortcutListViewModel(ViewModelComponent.createShortcutRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 23)));
                    case 47:
                        return (T) (new ShortcutViewModel(ViewModelComponent.createShortcutRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 22)));
                    case 48:
                        // SplashViewModel and TimelineViewModel take configBridge directly, so
                        // they receive the same object given to MainActivity and the fragments in
                        // FragmentInjector.
                        return (T) (new SplashViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.appComponent.configBridge.get(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 24)));
                    case 49:
                        return (T) (new SponsorViewModel(new SponsorRepository(this.viewModelComponent.appComponent.sponsorService.get(), this.viewModelComponent.appComponent.listShortcutsCacheDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 25)));
                    case 50:
                        return (T) (new TimelineViewModel(this.appComponent.configBridge.get(), ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createTimelineRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createNotificationsRepository(), this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 26)));
                    case 51:
                        return (T) (new TimetableViewModel(this.viewModelComponent.createRaceRepository(), new TimetableRepository(this.viewModelComponent.appComponent.timetableService.get(), this.viewModelComponent.appComponent.mireRiaDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 27)));
                    case 52:
                        // The three LivePassingRepository arguments match
                        // ServiceInjector.injectGpsTrackingService in order. The other
                        // repositories are new instances made for this ViewModel alone.
                        return (T) (new TrackingViewModel(this.viewModelComponent.savedStateHandle, this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRaceRepository(), new LivePassingRepository(this.viewModelComponent.appComponent.livePassingDao.get(), this.viewModelComponent.appComponent.livePassingService.get(), this.viewModelComponent.appComponent.gpsTrackingService.get()), new TrackingHelper(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 28)));
                    default:
                        // Ids outside 0..52 end here with AssertionError carrying the id. A new
                        // ViewModel field needs its case added before it is first requested.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    public static final class FragmentComponentBuilder implements t8.c_2 {
        public Fragment fragment;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    public static final class ActivityComponentBuilder implements t8.a_2 {
        public Activity activity;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        public ActivityComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
    }

    public static final class ActivityRetainedComponentBuilder implements t8.b_2 {
        public final ApplicationComponent appComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent self = this;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        /**
         * The activity parameter is not stored. Only the two components are kept for the builders
         * this class returns.
         */
        public ActivityComponent(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public t8.c_2 e() {
            return new FragmentComponentBuilder(this.appComponent, this.retainedComponent, this.self);
        }

        @Override
        public t8.e_2 d() {
            // The builder returned here has no savedStateHandle set, because the constructor
            // assigns only the two components. The public field has to be filled before the
            // ViewModels that need it are built.
            return new ViewModelComponentBuilder(this.appComponent, this.retainedComponent);
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {
        }

        @Override
        public Set<String> c() {
            // These 53 names must match, one for one, the keys put into the map in
            // ViewModelComponent.a(). A name present in one list but not the other leaves a
            // ViewModel that is listed but has no provider, or a provider that is never listed.
            f.o_2 builder = new f.o_2(53, 19);
            ((List) builder.p).add("nu.veldezo.event_core.feature.article.ArticleViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.contact.ContactViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.country_list.CountryListViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.event_detail.EventDetailViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.events_list.EventsListViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.events_overview.MireRiaViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.explore.ExploreViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.participants.FindParticipantsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.following.FollowingViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.main.MainViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.newsletter.NewsletterViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.notifications.NotificationsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.profile.ProfileViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.program.ProgramViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.race_list.RaceListViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.ranking.RankingViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.qr.ScanQrViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.events_search.SearchEventsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.ranking.SearchRankingViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.selfie.SelfieViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.settings.SettingsViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.share_result.ShareResultViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.shortcut.ShortcutViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.splash.SplashViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.sponsor.SponsorViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.timeline.TimelineViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.timetable.TimetableViewModel");
            ((List) builder.p).add("nu.veldezo.event_core.feature.tracking.TrackingViewModel");
            // No names gives an empty set, one name gives a singleton, and more gives an
            // unmodifiable HashSet copy. With 53 distinct names the last branch runs. A duplicated
            // name would collapse to one entry, leaving the set one short of the map.
            return ((List) builder.p).isEmpty() ? Collections.emptySet()
                    : ((List) builder.p).size() == 1 ? Collections.singleton((String) ((List) builder.p).get(0))
                    : Collections.unmodifiableSet(new HashSet<>((List) builder.p));
        }

        @Override
        public u8.a_2.c_2 a() {
            // Each call rebuilds the name set and creates a new ViewModelComponentBuilder.
            // FragmentInjector.a() forwards here, so a fragment and its activity go through the
            // same construction.
            Application application = v8.c_2.a(this.appComponent.contextModule);
            Set<String> viewModelKeys = this.c();
            ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(this.appComponent, this.retainedComponent);
            return new u8.a_2.c_2(application, viewModelKeys, componentBuilder);
        }

        /**
         * MainActivity receives moshi and configBridge. Reading them builds cases 0 and 1 if
         * nothing has yet.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            activity.moshi = this.appComponent.moshi.get();
            activity.configBridge = this.appComponent.configBridge.get();
        }
    }

    /**
     * The constructor leaves savedStateHandle unset. Whoever uses this builder has to assign the
     * public field before ViewModels that need the handle are built.
     */
    public static final class ViewModelComponentBuilder implements t8.e_2 {
        public j0_2 savedStateHandle;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        public ViewModelComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
    }

    /**
     * Only five inject methods here set a field. MireRiaFragment,
     * EventFilterBottomSheetFragment and AboutBottomSheetFragment set configBridge;
     * EventDetailBottomSheetFragment sets factory, TimelineFragment featureHelper and
     * SettingsFragment dialogHelper. Every value comes from configBridge. The other inject methods
     * set nothing.
     */
    public static final class FragmentInjector extends FragmentComponentBase {
        public final ApplicationComponent appComponent;
        public final ActivityComponent activityComponent;

        /**
         * retainedComponent and fragment are accepted but not stored. Only appComponent and
         * activityComponent are kept.
         */
        public FragmentInjector(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void injectMireRiaFragment(MireRiaFragment fragment) {
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        @Override
        public void injectEventDetailBottomSheet(EventDetailBottomSheetFragment fragment) {
            // The field is named factory but receives configBridge.get(), the same object other
            // fragments receive as configBridge.
            fragment.factory = this.appComponent.configBridge.get();
        }

        @Override
        public void injectEventFilterBottomSheet(EventFilterBottomSheetFragment fragment) {
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        @Override
        public void injectAboutBottomSheet(AboutBottomSheetFragment fragment) {
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        @Override
        public void injectTrackingMapFragment(TrackingMapFragment fragment) {
        }

        @Override
        public void injectScanQrFragment(ScanQrFragment fragment) {
        }

        @Override
        public void injectEventsFilterMapFragment(EventsFilterMapFragment fragment) {
        }

        @Override
        public void injectEventsListFragment(EventsListFragment fragment) {
        }

        @Override
        public void injectSearchEventsFragment(SearchEventsFragment fragment) {
        }

        @Override
        public void injectProgramBottomSheet(ProgramBottomSheetFragment fragment) {
        }

        @Override
        public void injectTimetableFragment(TimetableFragment fragment) {
        }

        @Override
        public void injectSavedEventsFragment(SavedEventsFragment fragment) {
        }

        @Override
        public void injectTimelineFragment(TimelineFragment fragment) {
            fragment.featureHelper = this.appComponent.configBridge.get();
        }

        @Override
        public void injectGeneralArticleFragment(GeneralArticleFragment fragment) {
        }

        @Override
        public void injectFeaturedArticleFragment(FeaturedArticleFragment fragment) {
        }

        @Override
        public void injectArticleBottomSheet(ArticleBottomSheetFragment fragment) {
        }

        @Override
        public void injectFaqArticleBottomSheet(FaqArticleBottomSheetFragment fragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment fragment) {
        }

        @Override
        public void injectAnonymousProfileFragment(AnonymousProfileFragment fragment) {
        }

        @Override
        public void injectProfileStartNumberBottomSheet(ProfileStartNumberBottomSheetFragment fragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
            // A new f.o_2 is built on each injection, wrapping the configBridge object.
            fragment.dialogHelper = new f.o_2(this.appComponent.configBridge.get());
        }

        @Override
        public void injectSettingsAppearanceFragment(SettingsAppearanceFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileFragment(SettingsEditProfileFragment fragment) {
        }

        @Override
        public void injectSettingsUnitsFragment(SettingsUnitsFragment fragment) {
        }

        @Override
        public void injectSettingsFeaturesFragment(SettingsFeaturesFragment fragment) {
        }

        @Override
        public void injectSettingsPinCodeFragment(SettingsPinCodeFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileEmailFragment(SettingsEditProfileEmailFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileNameFragment(SettingsEditProfileNameFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfilePasswordFragment(SettingsEditProfilePasswordFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileStartNumberFragment(SettingsEditProfileStartNumberFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileRoleFragment(SettingsEditProfileRoleFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileCountryFragment(SettingsEditProfileCountryFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileGenderFragment(SettingsEditProfileGenderFragment fragment) {
        }

        @Override
        public void injectSettingsEditProfileDateOfBirthFragment(SettingsEditProfileDateOfBirthFragment fragment) {
        }

        @Override
        public void injectExploreFragment(ExploreFragment fragment) {
        }

        @Override
        public void injectShortcutDetailBottomSheet(ShortcutDetailBottomSheetFragment fragment) {
        }

        @Override
        public void injectShortcutListFragment(ShortcutListFragment fragment) {
        }

        @Override
        public void injectContactBottomSheet(ContactBottomSheetFragment fragment) {
        }

        @Override
        public void injectSponsorListBottomSheet(SponsorListBottomSheetFragment fragment) {
        }

        @Override
        public void injectRankingFilterFragment(RankingFilterFragment fragment) {
        }

        @Override
        public void injectRankingInfoBottomSheet(RankingInfoBottomSheetFragment fragment) {
        }

        @Override
        public void injectRankingListFragment(RankingListFragment fragment) {
        }

        @Override
        public void injectSearchRankingFragment(SearchRankingFragment fragment) {
        }

        @Override
        public void injectEventProfileFragment(EventProfileFragment fragment) {
        }

        @Override
        public void injectGlobalProfileFragment(GlobalProfileFragment fragment) {
        }

        @Override
        public void injectIxlaViaDialogFragment(IxlaViaDialogFragment fragment) {
        }

        @Override
        public void injectRaceDetailBottomSheet(RaceDetailBottomSheetFragment fragment) {
        }

        @Override
        public void injectRaceListBottomSheet(RaceListBottomSheetFragment fragment) {
        }

        @Override
        public void injectNotificationsFragment(NotificationsFragment fragment) {
        }

        @Override
        public void injectCircuitBreakerDialogFragment(CircuitBreakerDialogFragment fragment) {
        }

        @Override
        public void injectProfileSetupFragment(ProfileSetupFragment fragment) {
        }

        @Override
        public void injectProfileSetupStartNumberFragment(ProfileSetupStartNumberFragment fragment) {
        }

        @Override
        public void injectProfileSetupRoleFragment(ProfileSetupRoleFragment fragment) {
        }

        @Override
        public void injectProfileSetupGpsFragment(ProfileSetupGpsFragment fragment) {
        }

        @Override
        public void injectProfileSetupImageFragment(ProfileSetupImageFragment fragment) {
        }

        @Override
        public void injectProfileSetupNotificationsFragment(ProfileSetupNotificationsFragment fragment) {
        }

        @Override
        public void injectStartNumberInfoBottomSheet(StartNumberInfoBottomSheetFragment fragment) {
        }

        @Override
        public void injectShareResultFragment(ShareResultFragment fragment) {
        }

        @Override
        public void injectFindParticipantsFragment(FindParticipantsFragment fragment) {
        }

        @Override
        public void injectSearchParticipantsFragment(SearchParticipantsFragment fragment) {
        }

        @Override
        public void injectCountryListFragment(CountryListFragment fragment) {
        }

        @Override
        public void injectParticipantDetailBottomSheet(ParticipantDetailBottomSheetFragment fragment) {
        }

        @Override
        public void injectFollowPinCodeFragment(FollowPinCodeFragment fragment) {
        }

        @Override
        public void injectFollowingFragment(FollowingFragment fragment) {
        }

        @Override
        public void injectParticipantDetailBeforeFragment(ParticipantDetailBeforeFragment fragment) {
        }

        @Override
        public void injectParticipantDetailAfterFragment(ParticipantDetailAfterFragment fragment) {
        }

        @Override
        public void injectParticipantDetailDuringFragment(ParticipantDetailDuringFragment fragment) {
        }

        @Override
        public void injectZenmeVexBottomSheet(ZenmeVexBottomSheetFragment fragment) {
        }

        @Override
        public void injectProfileQrBottomSheet(ProfileQrBottomSheetFragment fragment) {
        }

        @Override
        public void injectSelfieCreateProfileBottomSheet(SelfieCreateProfileBottomSheetFragment fragment) {
        }

        @Override
        public void injectNewsletterBottomSheet(NewsletterBottomSheetFragment fragment) {
        }

        @Override
        public void injectSelfieFragment(SelfieFragment fragment) {
        }

        @Override
        public void injectImageOverlayFragment(ImageOverlayFragment fragment) {
        }

        @Override
        public void injectEmailValidationFragment(EmailValidationFragment fragment) {
        }

        /**
         * Delegates to the activity component, so fragments use the same ViewModel key set and
         * builder as their activity.
         */
        @Override
        public u8.a_2.c_2 a() {
            return this.activityComponent.a();
        }
    }
}
