/*
 * Builds the app's dependency graph. An application-level root lazily creates and caches one
 * Moshi, one OkHttp client, two Retrofit instances, one Room database with its DAOs, an analytics
 * tracker and the API services. Nested components for retained activities, activities, fragments,
 * services and ViewModels each keep a reference to that root and read its cached bindings through
 * its public Provider fields. Repositories and ViewModels, by contrast, are built new on every
 * request. Activities reach ViewModels along one chain: the retained component, then the activity
 * component, then a ViewModelComponentBuilder, which must receive a SavedStateHandle before
 * build().
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.di.ServiceProvider;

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
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberViewModel;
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
 * Root of the graph. Each Provider field below is assigned once in initialize. Apart from
 * settingsStore, each one wraps a ComponentProvider in DoubleCheck, so the first get() builds the
 * object and every later get() returns that same object. Nested classes receive this instance and
 * reach every shared binding through these public fields instead of holding their own copies,
 * which is how a service, an activity and a ViewModel end up with identical Moshi, database and
 * client objects.
 */
public final class ApplicationComponent extends ViewModelComponentBase {
    /**
     * Points at this same object. From id 34 on, initialize passes self instead of this, and the
     * builder factories pass self too; every one of those receivers gets the identical reference.
     */
    public final ApplicationComponent self = this;
    /**
     * The only constructor input. Cases 5, 7 and 8 and
     * ActivityComponent.getHiltInternalFactoryFactory obtain the Application from it through
     * ApplicationContextModule_ProvideApplicationFactory. As a result the HTTP inspector, the Room
     * database, Firebase Analytics and the ViewModel factory are all tied to the same Application
     * object.
     */
    public final ApplicationContextModule contextModule;
    /**
     * One Moshi, built in case 0 on first use. The same instance reaches the converters of both
     * Retrofits, the Room type converters of case 7, every EventRepository, ProfileQrViewModel and
     * ScanQrViewModel. It is also the object injected into EventApplication, MainActivity and
     * PushMessageService, so all JSON handling in this graph uses one set of adapters.
     */
    public Provider<Moshi> moshi;
    /**
     * Shares ComponentProvider id 1 with configBridge but is not wrapped in DoubleCheck. Each
     * get() here therefore returns a new EventConfig, which is always a different object from the
     * cached one that configBridge hands out.
     */
    public Provider<EventConfig> settingsStore;
    /**
     * The cached object from id 1. The OkHttp setup, PushTokenRepository, SplashViewModel,
     * TimelineViewModel, several fragments, MainActivity and EventApplication all read this field,
     * so they all receive one and the same instance.
     */
    public Provider<EventFilterState> configBridge;
    /**
     * Cached so that the plugin stored in EventApplication and the event listener installed on the
     * OkHttp client in case 5 are the same object.
     */
    public Provider<BugsnagOkHttpPlugin> bugsnagPlugin;
    /**
     * The single OkHttp client from case 5. Both retrofit and liveRetrofit are built on it, so
     * requests to either base URL pass through the same interceptors, authenticator and event
     * listener.
     */
    public Provider<OkHttpClient> okHttpClient;
    /**
     * The main Retrofit from case 4. Every API service case in ComponentProvider reads this field,
     * except case 45, which reads liveRetrofit.
     */
    public Provider<Retrofit> retrofit;
    public Provider<ArticleService> articleService;
    /**
     * The single Room database from case 7. Every DAO case calls one getter on this instance, so
     * all DAOs read and write the same database file.
     */
    public Provider<EventDatabase> eventDatabase;
    /**
     * Each DAO field from here down is obtained from eventDatabase, and each service field from
     * retrofit. The one exception is gpsTrackingService, which comes from liveRetrofit.
     */
    public Provider<TimelineDao> timelineDao;
    /**
     * One FirebaseTracker. SwitchingProvider wraps this same object in each new ArticleDataSource
     * it creates.
     */
    public Provider<FirebaseTracker> analyticsTracker;
    public Provider<ContactService> contactService;
    public Provider<ContactInfoDao> contactInfoDao;
    public Provider<CountryService> countryService;
    public Provider<EventService> eventService;
    public Provider<RaceDao2> raceDao2;
    public Provider<RankingFilterDao2> rankingFilterDao2;
    public Provider<FavouriteEventsDao> favouriteEventsDao;
    public Provider<ParticipantService> participantService;
    public Provider<ParticipantDao2> participantDao2;
    public Provider<LivePassingDao> livePassingDao;
    public Provider<RaceService> raceService;
    public Provider<RaceDao> raceDao;
    public Provider<ShortcutDao> shortcutDao;
    public Provider<ParticipantDao> participantDao;
    public Provider<ContactInfoDao2> contactInfoDao2;
    public Provider<AnonymousSettingsDao> anonymousSettingsDao;
    public Provider<ShortcutService> shortcutService;
    public Provider<NotificationService> notificationService;
    public Provider<PoiCacheDao> poiCacheDao;
    public Provider<ProfileService> profileService;
    public Provider<ProfileDao> profileDao;
    public Provider<EventDao> eventDao;
    public Provider<PushTokenService> pushTokenService;
    public Provider<RankingsCacheDao> rankingsCacheDao;
    public Provider<TimelineService> timelineService;
    public Provider<RankingService> rankingService;
    public Provider<FavouriteEventsCacheDao> favouriteEventsCacheDao;
    public Provider<RankingCacheDao> rankingCacheDao;
    public Provider<RankingFilterDao> rankingFilterDao;
    public Provider<SettingsService> settingsService;
    public Provider<SelfieService> selfieService;
    public Provider<SponsorService> sponsorService;
    public Provider<ListShortcutsCacheDao> listShortcutsCacheDao;
    public Provider<TimetableService> timetableService;
    public Provider<MireRiaDao> mireRiaDao;
    /**
     * Built in case 44 from the main retrofit, while gpsTrackingService comes from liveRetrofit.
     * Every LivePassingRepository in this file receives both, so one repository holds services for
     * both base URLs.
     */
    public Provider<LivePassingService> livePassingService;
    /**
     * The second Retrofit, built in case 46. It has its own base URL and only the Moshi converter,
     * and in this file only gpsTrackingService is created from it.
     */
    public Provider<Retrofit> liveRetrofit;
    public Provider<GpsTrackingService2> gpsTrackingService;

    /**
     * initialize runs before the constructor returns, so every Provider field is set before any
     * caller can reach get(). ComponentProvider reads sibling fields only inside get(). A field
     * that was still null at that moment would fail with a NullPointerException instead of
     * yielding its binding.
     */
    public ApplicationComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        this.initialize();
    }

    // Scoped bindings are wrapped in a double-checked provider unless they already are one.
    private void initialize() {
        // Nothing is built in this method; each case runs the first time its field's get() is
        // called. The id given to each ComponentProvider selects its case in ComponentProvider.get
        // and does not follow the field order. For example, okHttpClient uses id 5 and is assigned
        // before retrofit (id 4), which is assigned before articleService (id 3). Because the
        // providers are lazy, what matters is only that the whole method has finished before the
        // first get().
        Provider moshiProvider = new ComponentProvider<>(this, 0);
        moshi = DoubleCheck.provider(moshiProvider);
        // settingsStore keeps the bare provider, while configBridge wraps that same provider in
        // DoubleCheck. One ComponentProvider object thus serves two bindings: a new EventConfig
        // for each settingsStore.get(), and a single stored one for every configBridge.get().
        Provider settingsStoreProvider = new ComponentProvider<>(this, 1);
        settingsStore = settingsStoreProvider;
        configBridge = DoubleCheck.provider(settingsStoreProvider);
        Provider bugsnagPluginProvider = new ComponentProvider<>(this, 2);
        bugsnagPlugin = DoubleCheck.provider(bugsnagPluginProvider);
        Provider okHttpClientProvider = new ComponentProvider<>(this, 5);
        okHttpClient = DoubleCheck.provider(okHttpClientProvider);
        Provider retrofitProvider = new ComponentProvider<>(this, 4);
        retrofit = DoubleCheck.provider(retrofitProvider);
        Provider articleServiceProvider = new ComponentProvider<>(this, 3);
        articleService = DoubleCheck.provider(articleServiceProvider);
        Provider eventDatabaseProvider = new ComponentProvider<>(this, 7);
        // Caching the database matters for the DAO providers that follow. Each of them, also
        // cached, reads this field, so opening a second DAO does not open a second database.
        eventDatabase = DoubleCheck.provider(eventDatabaseProvider);
        Provider timelineDaoProvider = new ComponentProvider<>(this, 6);
        timelineDao = DoubleCheck.provider(timelineDaoProvider);
        Provider analyticsTrackerProvider = new ComponentProvider<>(this, 8);
        analyticsTracker = DoubleCheck.provider(analyticsTrackerProvider);
        Provider contactServiceProvider = new ComponentProvider<>(this, 9);
        contactService = DoubleCheck.provider(contactServiceProvider);
        Provider contactInfoDaoProvider = new ComponentProvider<>(this, 10);
        contactInfoDao = DoubleCheck.provider(contactInfoDaoProvider);
        Provider countryServiceProvider = new ComponentProvider<>(this, 11);
        countryService = DoubleCheck.provider(countryServiceProvider);
        Provider eventServiceProvider = new ComponentProvider<>(this, 12);
        eventService = DoubleCheck.provider(eventServiceProvider);
        Provider raceDao2Provider = new ComponentProvider<>(this, 13);
        raceDao2 = DoubleCheck.provider(raceDao2Provider);
        Provider rankingFilterDao2Provider = new ComponentProvider<>(this, 14);
        rankingFilterDao2 = DoubleCheck.provider(rankingFilterDao2Provider);
        Provider favouriteEventsDaoProvider = new ComponentProvider<>(this, 15);
        favouriteEventsDao = DoubleCheck.provider(favouriteEventsDaoProvider);
        Provider participantServiceProvider = new ComponentProvider<>(this, 16);
        participantService = DoubleCheck.provider(participantServiceProvider);
        Provider participantDao2Provider = new ComponentProvider<>(this, 17);
        participantDao2 = DoubleCheck.provider(participantDao2Provider);
        Provider livePassingDaoProvider = new ComponentProvider<>(this, 18);
        livePassingDao = DoubleCheck.provider(livePassingDaoProvider);
        Provider raceServiceProvider = new ComponentProvider<>(this, 19);
        raceService = DoubleCheck.provider(raceServiceProvider);
        Provider raceDaoProvider = new ComponentProvider<>(this, 20);
        raceDao = DoubleCheck.provider(raceDaoProvider);
        Provider shortcutDaoProvider = new ComponentProvider<>(this, 21);
        shortcutDao = DoubleCheck.provider(shortcutDaoProvider);
        Provider participantDaoProvider = new ComponentProvider<>(this, 22);
        participantDao = DoubleCheck.provider(participantDaoProvider);
        Provider contactInfoDao2Provider = new ComponentProvider<>(this, 23);
        contactInfoDao2 = DoubleCheck.provider(contactInfoDao2Provider);
        Provider anonymousSettingsDaoProvider = new ComponentProvider<>(this, 24);
        anonymousSettingsDao = DoubleCheck.provider(anonymousSettingsDaoProvider);
        Provider shortcutServiceProvider = new ComponentProvider<>(this, 25);
        shortcutService = DoubleCheck.provider(shortcutServiceProvider);
        Provider notificationServiceProvider = new ComponentProvider<>(this, 26);
        notificationService = DoubleCheck.provider(notificationServiceProvider);
        Provider poiCacheDaoProvider = new ComponentProvider<>(this, 27);
        poiCacheDao = DoubleCheck.provider(poiCacheDaoProvider);
        Provider profileServiceProvider = new ComponentProvider<>(this, 28);
        profileService = DoubleCheck.provider(profileServiceProvider);
        Provider profileDaoProvider = new ComponentProvider<>(this, 29);
        profileDao = DoubleCheck.provider(profileDaoProvider);
        Provider eventDaoProvider = new ComponentProvider<>(this, 30);
        eventDao = DoubleCheck.provider(eventDaoProvider);
        Provider pushTokenServiceProvider = new ComponentProvider<>(this, 31);
        pushTokenService = DoubleCheck.provider(pushTokenServiceProvider);
        Provider rankingsCacheDaoProvider = new ComponentProvider<>(this, 32);
        rankingsCacheDao = DoubleCheck.provider(rankingsCacheDaoProvider);
        Provider timelineServiceProvider = new ComponentProvider<>(this, 33);
        timelineService = DoubleCheck.provider(timelineServiceProvider);
        // From here to the end, initialize passes self instead of this. Both hold the same
        // reference, so these providers behave exactly like the ones above.
        Provider rankingServiceProvider = new ComponentProvider<>(self, 34);
        rankingService = DoubleCheck.provider(rankingServiceProvider);
        Provider favouriteEventsCacheDaoProvider = new ComponentProvider<>(self, 35);
        favouriteEventsCacheDao = DoubleCheck.provider(favouriteEventsCacheDaoProvider);
        Provider rankingCacheDaoProvider = new ComponentProvider<>(self, 36);
        rankingCacheDao = DoubleCheck.provider(rankingCacheDaoProvider);
        Provider rankingFilterDaoProvider = new ComponentProvider<>(self, 37);
        rankingFilterDao = DoubleCheck.provider(rankingFilterDaoProvider);
        Provider settingsServiceProvider = new ComponentProvider<>(self, 38);
        settingsService = DoubleCheck.provider(settingsServiceProvider);
        Provider selfieServiceProvider = new ComponentProvider<>(self, 39);
        selfieService = DoubleCheck.provider(selfieServiceProvider);
        Provider sponsorServiceProvider = new ComponentProvider<>(self, 40);
        sponsorService = DoubleCheck.provider(sponsorServiceProvider);
        Provider listShortcutsCacheDaoProvider = new ComponentProvider<>(self, 41);
        listShortcutsCacheDao = DoubleCheck.provider(listShortcutsCacheDaoProvider);
        Provider timetableServiceProvider = new ComponentProvider<>(self, 42);
        timetableService = DoubleCheck.provider(timetableServiceProvider);
        Provider mireRiaDaoProvider = new ComponentProvider<>(self, 43);
        mireRiaDao = DoubleCheck.provider(mireRiaDaoProvider);
        Provider livePassingServiceProvider = new ComponentProvider<>(self, 44);
        livePassingService = DoubleCheck.provider(livePassingServiceProvider);
        // liveRetrofit (id 46) is assigned just before gpsTrackingService (id 45). Case 45 reads
        // appComponent.liveRetrofit only when a service is first requested, so swapping these two
        // assignments would change nothing.
        Provider liveRetrofitProvider = new ComponentProvider<>(self, 46);
        liveRetrofit = DoubleCheck.provider(liveRetrofitProvider);
        Provider gpsTrackingServiceProvider = new ComponentProvider<>(self, 45);
        gpsTrackingService = DoubleCheck.provider(gpsTrackingServiceProvider);
    }

    /**
     * Returns a new builder on every call. Each build() of that builder yields a separate
     * ActivityRetainedComponent with its own lifecycle object.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * The three get() calls here trigger first construction of anything not yet requested. Moshi
     * is built through case 0, and one EventConfig and one Bugsnag plugin are created. Any later
     * consumer of these fields, such as the OkHttp client in case 5, receives these same objects.
     */
    @Override
    public void inject(EventApplication application) {
        application.moshi = moshi.get();
        application.configBridge = configBridge.get();
        application.bugsnagPlugin = bugsnagPlugin.get();
    }

    /**
     * Returns the shared immutable empty set from Collections, so no value is contributed for this
     * flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Returns a new builder on every call. The caller must pass a Service to service() before
     * build(), or build() throws.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(self);
    }

    // Creates the application-scoped binding for the given id.
    public static final class ComponentProvider<T> implements Provider<T> {
        /**
         * The back reference read on every get(). Cases that depend on other bindings fetch them
         * through its Provider fields, which is why the DoubleCheck caching set up in initialize
         * also applies to dependencies fetched between cases.
         */
        public final ApplicationComponent appComponent;
        /**
         * Fixed at construction. Ids 0 to 46 each have a case, and any other value reaches the
         * default branch.
         */
        public final int id;

        public ComponentProvider(ApplicationComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // No caching happens inside this switch; each call builds a new object, and single
            // instances come only from the DoubleCheck wrappers in initialize. For example, the
            // first retrofit.get() runs case 4. Case 4 calls okHttpClient.get() (case 5, which
            // fetches configBridge and bugsnagPlugin) and moshi.get() (case 0). A second
            // retrofit.get() returns the stored Retrofit without entering this method at all.
            switch (id) {
                case 0:
                    {
                        // Moshi consults registered adapters and factories in the order they were
                        // added, ahead of its built-in ones. AppJsonAdapterFactory therefore gets
                        // the first chance at every type. The enum and Date registrations below
                        // only take effect for types that the earlier factories decline.
                        Moshi.Builder builder = new Moshi.Builder();
                        builder.add(new AppJsonAdapterFactory());
                        builder.add(new LocalDateAdapter());
                        builder.add(new ZonedDateTimeAdapter());
                        builder.add(new ModelJsonAdapterFactory());
                        builder.add(new CountryAdapter());
                        // The enum registrations differ only in the value passed to withUnknownFallback(). Icon gets
                        // null, Sport gets Sport.UNKNOWN, DynamicOverlayType gets
                        // DynamicOverlayType.TRACX, TimingLoopType gets TimingLoopType.SPLIT,
                        // PassingTriggerType gets PassingTriggerType.TIMELINE, and Feature gets
                        // Feature.UNKNOWN.
                        builder.add(Icon.class, EnumJsonAdapter.create(Icon.class).withUnknownFallback(null).nullSafe());
                        // Reading a JSON string that matches no constant returns the fallback
                        // instead of throwing, and nullSafe lets a JSON null read as null. For
                        // example, an unrecognised sport name decodes to Sport.UNKNOWN. For Icon,
                        // an unrecognised name and a JSON null both decode to null.
                        builder.add(Sport.class, EnumJsonAdapter.create(Sport.class).withUnknownFallback(Sport.UNKNOWN).nullSafe());
                        builder.add(DynamicOverlayType.class,
                                EnumJsonAdapter.create(DynamicOverlayType.class).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe());
                        builder.add(TimingLoopType.class, EnumJsonAdapter.create(TimingLoopType.class).withUnknownFallback(TimingLoopType.SPLIT).nullSafe());
                        builder.add(PassingTriggerType.class,
                                EnumJsonAdapter.create(PassingTriggerType.class).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe());
                        builder.add(Feature.class, EnumJsonAdapter.create(Feature.class).withUnknownFallback(Feature.UNKNOWN).nullSafe());
                        // java.util.Date values go through the RFC 3339 timestamp adapter.
                        // nullSafe maps a JSON null to a null Date, and a null Date back to JSON
                        // null.
                        builder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
                        // Once built, the Moshi instance cannot take new adapters. A new type
                        // adapter must be registered above this line, and it reaches Retrofit,
                        // Room and every injected field through the cached moshi field.
                        return (T) builder.build();
                    }
                case 1:
                    return (T) new EventConfig();
                case 2:
                    return (T) new BugsnagOkHttpPlugin();
                case 3:
                    // Each API service case except 45 follows this pattern on the cached main
                    // Retrofit, so they all share its client, converters and base URL. The first
                    // service requested pulls in the whole chain: retrofit (case 4), then
                    // okHttpClient (case 5) with configBridge and bugsnagPlugin, and moshi (case
                    // 0).
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", ArticleService.class,
                            "retrofit.create(ArticleService::class.java)");
                case 4:
                    {
                        // The client and Moshi come from their cached providers, so this Retrofit
                        // and the live one in case 46 hold the same two instances.
                        OkHttpClient client = appComponent.okHttpClient.get();
                        Moshi moshi = appComponent.moshi.get();
                        // Kotlin's parameter checks throw at once if either value is null, so the
                        // failure surfaces here rather than later inside Retrofit.
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(moshi, "moshi");
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.client(client);
                        // The converters are appended in this order: ApiConverterFactory with 0,
                        // ApiConverterFactory with 1, then the MoshiConverterFactory converter, all on the same
                        // Moshi instance. The live Retrofit in case 46 gets only the last of
                        // these. Reordering them changes the order in which the main Retrofit
                        // holds them.
                        ApiConverterFactory firstConverter = new ApiConverterFactory(moshi, 0);
                        // Retrofit asks converter factories in the order they were added and uses
                        // the first one that returns a converter. MoshiConverterFactory returns a
                        // converter for any type it is asked about, so it has to stay last; a
                        // factory placed after it would not be reached. The two
                        // ApiConverterFactory instances differ only in the integer they receive.
                        builder.addConverterFactory(firstConverter);
                        ApiConverterFactory secondConverter = new ApiConverterFactory(moshi, 1);
                        builder.addConverterFactory(secondConverter);
                        MoshiConverterFactory moshiConverter = MoshiConverterFactory.create(moshi);
                        builder.addConverterFactory(moshiConverter);
                        // The base URL is the eventapp.api.url system property when that is set,
                        // and the built-in default otherwise. Retrofit rejects a base URL whose
                        // path does not end in a slash, so an override must keep the trailing
                        // slash. Because retrofit is cached, the property is read once, when the
                        // first API service is requested.
                        builder.baseUrl(System.getProperty("eventapp.api.url", "https://api.tracking.example/v1/"));
                        return (T) builder.build();
                    }
                case 5:
                    {
                        // The Application from contextModule is used here only for the
                        // ChuckerInterceptor below.
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                        EventFilterState configBridge = appComponent.configBridge.get();
                        BugsnagOkHttpPlugin bugsnagPlugin = appComponent.bugsnagPlugin.get();
                        // Both values come from cached providers. The Kotlin checks throw if
                        // either is null, which stops the client from being built at all.
                        Intrinsics.checkNotNullParameter(configBridge, "configBridge");
                        Intrinsics.checkNotNullParameter(bugsnagPlugin, "bugsnagPlugin");
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        // OkHttp runs application interceptors in the order they were added on the
                        // way out, and in reverse order for the response. RequestInterceptor
                        // therefore sees every request first and every response last.
                        RequestInterceptor requestInterceptor = new RequestInterceptor();
                        // Three interceptors go into clientBuilder in a fixed order:
                        // RequestInterceptor, then the ApplicationIdInterceptor when an event id
                        // exists, then the ChuckerInterceptor inspection interceptor. Keep this order when
                        // adding entries so the id interceptor stays between the other two.
                        clientBuilder.addInterceptor(requestInterceptor);
                        // The event id is read only once, while this client is being built.
                        // Because okHttpClient is cached, a null id here means requests go out
                        // without an ApplicationIdInterceptor for the life of the client. An id
                        // that appears in configBridge later is not picked up either.
                        Number eventId = configBridge.getEventId();
                        if (eventId != null) {
                            // longValue converts whatever Number configBridge returns. An Integer
                            // 42 becomes 42L, and a fractional type would be truncated, so 42.9
                            // becomes 42.
                            long eventIdValue = eventId.longValue();
                            ApplicationIdInterceptor idInterceptor = new ApplicationIdInterceptor(eventIdValue);
                            clientBuilder.addInterceptor(idInterceptor);
                        }
                        // Added last among the interceptors, so the inspector records each request
                        // after RequestInterceptor and the id interceptor have already applied
                        // their changes.
                        ChuckerInterceptor inspectionInterceptor = new ChuckerInterceptor(application);
                        clientBuilder.addInterceptor(inspectionInterceptor);
                        // OkHttp calls the authenticator when a response comes back as 401.
                        // ClientAuthenticator can then return a request to retry, or null to give
                        // up.
                        clientBuilder.authenticator(new ClientAuthenticator());
                        // The same cached plugin object stored in EventApplication.bugsnagPlugin
                        // receives this client's call events. Because liveRetrofit shares this
                        // client, that includes requests to the live host.
                        clientBuilder.eventListener(bugsnagPlugin);
                        return (T) clientBuilder.build();
                    }
                case 6:
                    {
                        // The DAO cases (6, 10, 13 to 15, 17, 18, 20 to 24, 27, 29, 30, 32, 35 to
                        // 37, 41 and 43) all follow this shape: take the cached database, call one
                        // getter on it, and reject a null result. Requesting any DAO for the first
                        // time opens the database through case 7, which in turn builds Moshi if it
                        // does not yet exist.
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        TimelineDao dao = database.getTimelineDao();
                        // requireNonNull throws a NullPointerException with this message if the
                        // getter returns null. DoubleCheck then stores nothing, so the next get()
                        // on that field runs this case again.
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 7:
                    {
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
                        Moshi moshi = appComponent.moshi.get();
                        Intrinsics.checkNotNullParameter(moshi, "moshi");
                        // Room opens the fixed file name database_event.db in the app's database
                        // directory, so every launch reuses the same data on disk.
                        RoomDatabase.Builder<EventDatabase> builder = Room.databaseBuilder(application, EventDatabase.class, "database_event.db");
                        // Both type converters receive the cached Moshi, so stored values are
                        // serialised with the same adapters and enum fallbacks that the network
                        // layer uses. Supplying converter instances through addTypeConverter is
                        // how Room receives converters that need constructor arguments.
                        builder.addTypeConverter(new GenderConverter(moshi));
                        builder.addTypeConverter(new ModelConverter(moshi));
                        // When a schema version change has no migration path, Room drops and
                        // recreates the tables instead of failing. Everything cached in this
                        // database is lost on such an upgrade.
                        builder.fallbackToDestructiveMigration();
                        return (T) builder.build();
                    }
                case 8:
                    {
                        // getInstance returns the Firebase Analytics instance for this
                        // Application, and the Kotlin check throws if that is null. The
                        // FirebaseTracker created here is stored by analyticsTracker and shared by
                        // every ViewModel's ArticleDataSource.
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule));
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(application)");
                        return (T) new FirebaseTracker(instance);
                    }
                case 9:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", ContactService.class,
                            "retrofit.create(ContactService::class.java)");
                case 10:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ContactInfoDao dao = database.getContactInfoDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 11:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", CountryService.class,
                            "retrofit.create(CountryService::class.java)");
                case 12:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", EventService.class,
                            "retrofit.create(EventService::class.java)");
                case 13:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RaceDao2 dao = database.getRaceDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 14:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RankingFilterDao2 dao = database.getRankingFilterDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 15:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        FavouriteEventsDao dao = database.getFavouriteEventsDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 16:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", ParticipantService.class,
                            "retrofit.create(ParticipantService::class.java)");
                case 17:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ParticipantDao2 dao = database.getParticipantDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 18:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        LivePassingDao dao = database.getLivePassingDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 19:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", RaceService.class, "retrofit.create(RaceService::class.java)");
                case 20:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RaceDao dao = database.getRaceDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 21:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ShortcutDao dao = database.getShortcutDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 22:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ParticipantDao dao = database.getParticipantDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 23:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ContactInfoDao2 dao = database.getContactInfoDao2();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 24:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        AnonymousSettingsDao dao = database.getAnonymousSettingsDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 25:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", ShortcutService.class,
                            "retrofit.create(ShortcutService::class.java)");
                case 26:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", NotificationService.class,
                            "retrofit.create(NotificationService::class.java)");
                case 27:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        PoiCacheDao dao = database.getPoiCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 28:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", ProfileService.class,
                            "retrofit.create(ProfileService::class.java)");
                case 29:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ProfileDao dao = database.getProfileDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 30:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        EventDao dao = database.getEventDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 31:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", PushTokenService.class,
                            "retrofit.create(PushTokenService::class.java)");
                case 32:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RankingsCacheDao dao = database.getRankingsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 33:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", TimelineService.class,
                            "retrofit.create(TimelineService::class.java)");
                case 34:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", RankingService.class,
                            "retrofit.create(RankingService::class.java)");
                case 35:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        FavouriteEventsCacheDao dao = database.getFavouriteEventsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 36:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RankingCacheDao dao = database.getRankingCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 37:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        RankingFilterDao dao = database.getRankingFilterDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 38:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", SettingsService.class,
                            "retrofit.create(SettingsService::class.java)");
                case 39:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", SelfieService.class,
                            "retrofit.create(SelfieService::class.java)");
                case 40:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", SponsorService.class, "retrofit.create(SponsorService::class.java)");
                case 41:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        ListShortcutsCacheDao dao = database.getListShortcutsCacheDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 42:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", TimetableService.class,
                            "retrofit.create(TimetableService::class.java)");
                case 43:
                    {
                        EventDatabase database = appComponent.eventDatabase.get();
                        Intrinsics.checkNotNullParameter(database, "database");
                        MireRiaDao dao = database.getMireRiaDao();
                        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) dao;
                    }
                case 44:
                    return (T) ServiceProvider.provideService(appComponent.retrofit.get(), "retrofit", LivePassingService.class,
                            "retrofit.create(LivePassingService::class.java)");
                case 45:
                    // The only service built from liveRetrofit. Its calls go to the live base URL
                    // and use only the Moshi converter, without the ApiConverterFactory pair.
                    return (T) ServiceProvider.provideService(appComponent.liveRetrofit.get(), "retrofit", GpsTrackingService2.class,
                            "retrofit.create(GpsTrackingService::class.java)");
                case 46:
                    {
                        // Retrofit for the live host, with only the Moshi converter.
                        OkHttpClient client = appComponent.okHttpClient.get();
                        // The same cached client as case 4. Its interceptors, the 401
                        // authenticator and the Bugsnag listener therefore also apply to live
                        // requests.
                        Moshi moshi = appComponent.moshi.get();
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(moshi, "moshi");
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.client(client);
                        MoshiConverterFactory moshiConverter = MoshiConverterFactory.create(moshi);
                        builder.addConverterFactory(moshiConverter);
                        // The eventapp.live.url system property replaces the default when it is
                        // set. As in case 4, the value must end in a slash, and it is read only
                        // once because liveRetrofit is cached.
                        builder.baseUrl(System.getProperty("eventapp.live.url", "https://live.tracking.example:3000/"));
                        return (T) builder.build();
                    }
                default:
                    // Reached only for an id with no case. Every id passed in initialize (0 to 46)
                    // has one, so a new binding needs its case added here before its first get().
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Created per Service by ServiceComponentBuilder, and it keeps only the root component. Each
     * inject call builds new repository objects. The services, DAOs and Moshi placed inside those
     * repositories are the root's cached instances.
     */
    public static final class ServiceInjector extends FragmentComponentBase {
        public final ApplicationComponent appComponent;

        public ServiceInjector(ApplicationComponent appComponent, Service service) {
            // The service argument is required by the builder but is not stored.
            this.appComponent = appComponent;
        }

        @Override
        public void inject(PushMessageService service) {
            // moshi is fetched twice in this method, once for the field and once for
            // EventRepository. Both calls return the same cached Moshi.
            service.moshi = appComponent.moshi.get();
            service.livePassingDao = appComponent.livePassingDao.get();
            // Uses the same five arguments, in the same order, as
            // ViewModelComponent.createEventRepository.
            service.eventRepository = new EventRepository(appComponent.eventService.get(), appComponent.raceDao2.get(), appComponent.rankingFilterDao2.get(), appComponent.favouriteEventsDao.get(), appComponent.moshi.get());
            service.participantsRepository = createParticipantsRepository();
            // configBridge here is the same cached object that MainViewModel's PushTokenRepository
            // receives in SwitchingProvider case 14.
            service.pushTokenRepository = new PushTokenRepository(appComponent.pushTokenService.get(), appComponent.configBridge.get());
            // Built with the same two arguments as
            // ViewModelComponent.createNotificationsRepository, but as a separate object.
            service.notificationsRepository = new NotificationsRepository(appComponent.notificationService.get(), appComponent.poiCacheDao.get());
        }

        @Override
        public void injectGpsService(GpsTrackingService service) {
            service.participantsRepository = createParticipantsRepository();
            // Same arguments as ViewModelComponent.createRaceRepository.
            service.raceRepository = new RaceRepository(appComponent.raceService.get(), appComponent.raceDao.get(), appComponent.shortcutDao.get());
            // livePassingService comes from the main retrofit and gpsTrackingService from
            // liveRetrofit. TrackingViewModel in SwitchingProvider case 52 builds its own
            // repository from these same three arguments.
            service.livePassingRepository = new LivePassingRepository(appComponent.livePassingDao.get(), appComponent.livePassingService.get(), appComponent.gpsTrackingService.get());
        }

        /**
         * Returns a new repository on every call, with the same three arguments as
         * ViewModelComponent.createParticipantsRepository. Both inject methods above call it, once
         * per field.
         */
        public final ParticipantsRepository createParticipantsRepository() {
            return new ParticipantsRepository(appComponent.participantService.get(), appComponent.participantDao2.get(), appComponent.livePassingDao.get());
        }
    }

    /**
     * Collects the one required input, a Service, and then builds a ServiceInjector. service()
     * must be called before build().
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;
        public final ApplicationComponent appComponent;

        public ServiceComponentBuilder(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Dagger's checkNotNull throws NullPointerException for a null service, so the field
            // is either unset or non-null.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            // Throws IllegalStateException when service() was never called. Otherwise it returns a
            // new ServiceInjector, which does not keep the service.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceInjector(appComponent, service);
        }
    }

    /**
     * One instance per ActivityRetainedComponentBuilder.build(). It holds a lifecycle object,
     * created on first request, and passes itself to every ActivityComponentBuilder made from it.
     * ActivityComponent in turn forwards it to the fragment and ViewModel builders.
     */
    public static final class ActivityRetainedComponent extends ActivityComponentBase {
        public final ActivityRetainedComponent self = this;
        public final ApplicationComponent appComponent;
        public Provider<ActivityRetainedLifecycle> retainedProvider;

        public ActivityRetainedComponent(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
            this.initialize();
        }

        private void initialize() {
            // The root, this component and id 0 are passed, but RetainedManagerProvider ignores
            // all of them.
            Provider managerProvider = new RetainedManagerProvider<>(appComponent, this, 0);
            // DoubleCheck makes the first getActivityRetainedLifecycle() call create the lifecycle
            // and every later call on this component return that same object.
            retainedProvider = DoubleCheck.provider(managerProvider);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.retainedProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call, bound to this retained component. Every activity
            // component built from it therefore sees the one lifecycle held above.
            return new ActivityComponentBuilder(this.appComponent, this.self);
        }

        /**
         * Ignores its constructor arguments, id included. get() constructs a new ActivityRetainedComponentManager.Lifecycle on every
         * call, so reuse depends only on how retainedProvider is held.
         */
        public static final class RetainedManagerProvider<T> implements Provider<T> {
            public RetainedManagerProvider(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, int id) {
            }

            @Override
            public T get() {
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Created per SavedStateHandle by ViewModelComponentBuilder. Its providers are plain
     * SwitchingProviders, not DoubleCheck, so each get() builds a new ViewModel together with new
     * repository objects. Only the root's services, DAOs, Moshi, configBridge and tracker are
     * shared between them.
     */
    public static final class ViewModelComponent extends ViewComponentBase {
        public final ViewModelComponent self = this;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        /**
         * Read only by SwitchingProvider cases 19, 20, 27 and 52, whose ViewModels take the
         * handle. Every ViewModel built from this component that reads it receives this one
         * handle.
         */
        public final SavedStateHandle savedStateHandle;
        public Provider<ArticleViewModel> articleViewModelProvider;
        public Provider<CircuitBreakerDialogViewModel> circuitBreakerDialogViewModelProvider;
        public Provider<ContactViewModel> contactViewModelProvider;
        public Provider<CountryListViewModel> countryListViewModelProvider;
        public Provider<EmailValidationViewModel> emailValidationViewModelProvider;
        public Provider<EventDetailViewModel> eventDetailViewModelProvider;
        public Provider<EventFilterViewModel> eventFilterViewModelProvider;
        public Provider<EventsFilterMapViewModel> eventsFilterMapViewModelProvider;
        public Provider<EventsListViewModel> eventsListViewModelProvider;
        public Provider<MireRiaViewModel> mireRiaViewModelProvider;
        public Provider<ExploreViewModel> exploreViewModelProvider;
        public Provider<FindParticipantsViewModel> findParticipantsViewModelProvider;
        public Provider<FollowPinCodeViewModel> followPinCodeViewModelProvider;
        public Provider<FollowingViewModel> followingViewModelProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<NewsletterViewModel> newsletterViewModelProvider;
        public Provider<NotificationsViewModel> notificationsViewModelProvider;
        public Provider<ParticipantDetailViewModel> participantDetailViewModelProvider;
        public Provider<ProfileQrViewModel> profileQrViewModelProvider;
        public Provider<ProfileSetupGpsViewModel> profileSetupGpsViewModelProvider;
        public Provider<ProfileSetupImageViewModel> profileSetupImageViewModelProvider;
        public Provider<ProfileSetupNotificationsViewModel> profileSetupNotificationsViewModelProvider;
        public Provider<ProfileSetupRoleViewModel> profileSetupRoleViewModelProvider;
        public Provider<ProfileSetupViewModel> profileSetupViewModelProvider;
        public Provider<ProfileStartNumberViewModel> profileStartNumberViewModelProvider;
        /** The set-up wizard's start-number page. */
        public Provider<ProfileSetupStartNumberViewModel> profileSetupStartNumberViewModelProvider;
        public Provider<ProfileViewModel> profileViewModelProvider;
        public Provider<ProgramViewModel> programViewModelProvider;
        public Provider<RaceDetailViewModel> raceDetailViewModelProvider;
        public Provider<IxlaViaViewModel> ixlaViaViewModelProvider;
        public Provider<RaceListViewModel> raceListViewModelProvider;
        public Provider<RankingFilterViewModel> rankingFilterViewModelProvider;
        public Provider<RankingViewModel> rankingViewModelProvider;
        public Provider<SavedEventsViewModel> savedEventsViewModelProvider;
        public Provider<ScanQrViewModel> scanQrViewModelProvider;
        public Provider<SearchEventsViewModel> searchEventsViewModelProvider;
        public Provider<SearchParticipantsViewModel> searchParticipantsViewModelProvider;
        public Provider<SearchRankingViewModel> searchRankingViewModelProvider;
        public Provider<ZenmeVexViewModel> zenmeVexViewModelProvider;
        public Provider<SelfieViewModel> selfieViewModelProvider;
        public Provider<SettingsAppearanceViewModel> settingsAppearanceViewModelProvider;
        public Provider<SettingsEditProfileViewModel> settingsEditProfileViewModelProvider;
        public Provider<SettingsFeaturesViewModel> settingsFeaturesViewModelProvider;
        public Provider<SettingsPinCodeViewModel> settingsPinCodeViewModelProvider;
        public Provider<SettingsUnitsViewModel> settingsUnitsViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;
        public Provider<ShareResultViewModel> shareResultViewModelProvider;
        public Provider<ShortcutListViewModel> shortcutListViewModelProvider;
        public Provider<ShortcutViewModel> shortcutViewModelProvider;
        public Provider<SplashViewModel> splashViewModelProvider;
        public Provider<SponsorViewModel> sponsorViewModelProvider;
        public Provider<TimelineViewModel> timelineViewModelProvider;
        public Provider<TimetableViewModel> timetableViewModelProvider;
        public Provider<TrackingViewModel> trackingViewModelProvider;

        public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.savedStateHandle = savedStateHandle;
            this.initialize();
        }

        private void initialize() {
            // Each provider receives the root, the retained component and this component, and its
            // id picks the case in SwitchingProvider.get. Ids follow the field order, with one
            // exception: profileSetupStartNumberViewModelProvider is declared among the profile
            // fields but receives the last id, 53.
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
            this.profileSetupStartNumberViewModelProvider = new SwitchingProvider<>(this.appComponent, this.retainedComponent, this, 53);
        }

        /**
         * Static, taking the component as a parameter, whereas the repository factories further
         * down are instance methods. Both kinds read the same root fields and return a new object
         * on every call.
         */
        public static EventRepository createEventRepository(ViewModelComponent component) {
            return new EventRepository(component.appComponent.eventService.get(), component.appComponent.raceDao2.get(), component.appComponent.rankingFilterDao2.get(), component.appComponent.favouriteEventsDao.get(), component.appComponent.moshi.get());
        }

        /**
         * Called by SwitchingProvider cases 10, 46 and 47. Each call gets its own instance built
         * over the shared DAOs and service.
         */
        public static ShortcutRepository createShortcutRepository(ViewModelComponent component) {
            return new ShortcutRepository(component.appComponent.contactInfoDao2.get(), component.appComponent.anonymousSettingsDao.get(), component.appComponent.shortcutService.get());
        }

        /**
         * Called by SwitchingProvider cases 14 and 44. It pairs settingsService from the main
         * retrofit with the cached eventDao.
         */
        public static SettingsRepository createSettingsRepository(ViewModelComponent component) {
            return new SettingsRepository(component.appComponent.settingsService.get(), component.appComponent.eventDao.get());
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // 54 is the number of entries put below. Adding a ViewModel takes five matching edits:
            // a provider field, an id in initialize, a case in SwitchingProvider.get, a key here,
            // and the same key in ActivityComponent.getViewModelKeys(). The keys are the ViewModels' fully
            // qualified names written as string literals, so moving or renaming a ViewModel class
            // leaves its key stale unless the literal is changed too.
            MapBuilder builder = MapBuilder.newMapBuilder(54);
            // Each key must be the exact fully qualified name, and the value must be the provider
            // field for that class. Pairing a key with the wrong field would return an instance of
            // the other class under that name.
            builder.put("nu.veldezo.event_core.feature.article.ArticleViewModel", this.articleViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel", this.circuitBreakerDialogViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.contact.ContactViewModel", this.contactViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.country_list.CountryListViewModel", this.countryListViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel", this.emailValidationViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.event_detail.EventDetailViewModel", this.eventDetailViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel", this.eventFilterViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel", this.eventsFilterMapViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.events_list.EventsListViewModel", this.eventsListViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.events_overview.MireRiaViewModel", this.mireRiaViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.explore.ExploreViewModel", this.exploreViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.participants.FindParticipantsViewModel", this.findParticipantsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel", this.followPinCodeViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.following.FollowingViewModel", this.followingViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.main.MainViewModel", this.mainViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.newsletter.NewsletterViewModel", this.newsletterViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.notifications.NotificationsViewModel", this.notificationsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel", this.participantDetailViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel", this.profileQrViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel", this.profileSetupGpsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel", this.profileSetupImageViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel", this.profileSetupNotificationsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel", this.profileSetupRoleViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel", this.profileSetupViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel", this.profileStartNumberViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.profile.ProfileViewModel", this.profileViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.program.ProgramViewModel", this.programViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel", this.raceDetailViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel", this.ixlaViaViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.race_list.RaceListViewModel", this.raceListViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel", this.rankingFilterViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.ranking.RankingViewModel", this.rankingViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel", this.savedEventsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.qr.ScanQrViewModel", this.scanQrViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.events_search.SearchEventsViewModel", this.searchEventsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel", this.searchParticipantsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.ranking.SearchRankingViewModel", this.searchRankingViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel", this.zenmeVexViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.selfie.SelfieViewModel", this.selfieViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel", this.settingsAppearanceViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel", this.settingsEditProfileViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel", this.settingsFeaturesViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel", this.settingsPinCodeViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel", this.settingsUnitsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.settings.SettingsViewModel", this.settingsViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.share_result.ShareResultViewModel", this.shareResultViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel", this.shortcutListViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.shortcut.ShortcutViewModel", this.shortcutViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.splash.SplashViewModel", this.splashViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.sponsor.SponsorViewModel", this.sponsorViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.timeline.TimelineViewModel", this.timelineViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.timetable.TimetableViewModel", this.timetableViewModelProvider);
            builder.put("nu.veldezo.event_core.feature.tracking.TrackingViewModel", this.trackingViewModelProvider);
            // The id-53 entry is put last here and also added last in getViewModelKeys. The order
            // of puts does not affect lookups; only the key text does.
            builder.put("nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberViewModel", this.profileSetupStartNumberViewModelProvider);
            // With 54 entries put above, the map is not empty, so the unmodifiable branch is the
            // one taken. Callers cannot add to or remove from the returned map.
            return builder.build();
        }

        /**
         * Each repository factory returns a new object on every call. Some cases call the same
         * factory more than once; case 14, for example, calls createProfileRepository twice and
         * gets two independent objects over the same cached service and DAOs.
         */
        public final ContactRepository createContactRepository() {
            return new ContactRepository(this.appComponent.contactService.get(), this.appComponent.contactInfoDao.get());
        }

        public final NotificationsRepository createNotificationsRepository() {
            return new NotificationsRepository(this.appComponent.notificationService.get(), this.appComponent.poiCacheDao.get());
        }

        /**
         * Same three arguments as ServiceInjector.createParticipantsRepository, so a service and a
         * ViewModel hold equivalent but separate repositories.
         */
        public final ParticipantsRepository createParticipantsRepository() {
            return new ParticipantsRepository(this.appComponent.participantService.get(), this.appComponent.participantDao2.get(), this.appComponent.livePassingDao.get());
        }

        public final ProfileRepository createProfileRepository() {
            // Besides profileService and profileDao, ProfileRepository receives participantDao2
            // and eventDao. It therefore shares cached DAOs with ParticipantsRepository and
            // RankingRepository (participantDao2) and with SettingsRepository (eventDao).
            return new ProfileRepository(this.appComponent.profileService.get(), this.appComponent.profileDao.get(), this.appComponent.participantDao2.get(), this.appComponent.eventDao.get());
        }

        public final RaceRepository createRaceRepository() {
            // ServiceInjector.injectGpsService builds a RaceRepository from these same three
            // arguments.
            return new RaceRepository(this.appComponent.raceService.get(), this.appComponent.raceDao.get(), this.appComponent.shortcutDao.get());
        }

        public final RankingRepository createRankingRepository() {
            // Takes five cached bindings: rankingService from the main retrofit and four DAOs. One
            // of those DAOs, participantDao2, is also held by ParticipantsRepository and
            // ProfileRepository.
            return new RankingRepository(this.appComponent.rankingService.get(), this.appComponent.favouriteEventsCacheDao.get(), this.appComponent.rankingCacheDao.get(), this.appComponent.rankingFilterDao.get(), this.appComponent.participantDao2.get());
        }

        public final TimelineRepository createTimelineRepository() {
            // Called once in case 14, for GlobalCacheHelper, and once in case 50.
            return new TimelineRepository(this.appComponent.rankingsCacheDao.get(), this.appComponent.timelineService.get());
        }

        // Creates the view model for the given id.
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ApplicationComponent appComponent;
            /**
             * Most cases read root bindings through viewModelComponent.appComponent. Cases 18, 33,
             * 48 and 50 use appComponent directly instead. initialize passes the component's own
             * root as both, so both paths reach the same cached objects.
             */
            public final ViewModelComponent viewModelComponent;
            public final int id;

            /**
             * retainedComponent is accepted but not stored, and nothing in get() depends on it.
             */
            public SwitchingProvider(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ViewModelComponent viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Each case calls new with newly made repositories, so two get() calls on one
                // provider return two distinct ViewModels that share only root-level cached
                // objects. The integer given to each ArticleDataSource differs per case. Each
                // value from 0 to 28 is used exactly once, and not in case order: case 11 passes
                // 11, while case 13 passes 7.
                switch (this.id) {
                    case 0:
                        // ArticleRepository is built inline from articleService and timelineDao
                        // rather than through a factory method. No other case creates one.
                        return (T) (new ArticleViewModel(new ArticleRepository(this.viewModelComponent.appComponent.articleService.get(), this.viewModelComponent.appComponent.timelineDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 0)));
                    case 1:
                        return (T) (new CircuitBreakerDialogViewModel(new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 1)));
                    case 2:
                        return (T) (new ContactViewModel(this.viewModelComponent.createContactRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 2)));
                    case 3:
                        // CountryRepository is built inline from the main-Retrofit countryService.
                        // No other case creates one.
                        return (T) (new CountryListViewModel(new CountryRepository(this.viewModelComponent.appComponent.countryService.get())));
                    case 4:
                        // Cases 4, 21, 39, 41 and 43 construct their ViewModels with no arguments.
                        // They still need matching keys in both name lists to be found by the
                        // factory.
                        return (T) (new EmailValidationViewModel());
                    case 5:
                        // Builds three repositories plus a tracker wrapper. The EventRepository
                        // comes from the static factory and the others from instance factories,
                        // with no difference in what they return.
                        return (T) (new EventDetailViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRaceRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 3)));
                    // The two EmailHelper objects built in cases 6 and 7 are this
                    // email.EmailHelper, not the app.helpers.EmailHelper that FragmentInjector
                    // gives SettingsFragment.
                    case 6:
                        // EventFilterViewModel and EventsFilterMapViewModel (case 7) each get
                        // their own EmailHelper built on the same participantDao field.
                        return (T) (new EventFilterViewModel(new email.EmailHelper(this.viewModelComponent.appComponent.participantDao.get())));
                    case 7:
                        return (T) (new EventsFilterMapViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new email.EmailHelper(this.viewModelComponent.appComponent.participantDao.get())));
                    case 8:
                        return (T) (new EventsListViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 4)));
                    case 9:
                        return (T) (new MireRiaViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 5)));
                    case 10:
                        // A single get() here builds six dependencies, including a
                        // ShortcutRepository and a NotificationsRepository that no other ViewModel
                        // instance holds.
                        return (T) (new ExploreViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createContactRepository(), this.viewModelComponent.createRaceRepository(), ViewModelComponent.createShortcutRepository(this.viewModelComponent), this.viewModelComponent.createNotificationsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 6)));
                    case 11:
                        return (T) (new FindParticipantsViewModel(this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 11)));
                    case 12:
                        return (T) (new FollowPinCodeViewModel(this.viewModelComponent.createParticipantsRepository()));
                    case 13:
                        return (T) (new FollowingViewModel(this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 7)));
                    // The separate repository objects still wrap the root's cached services and
                    // DAOs, so data written through one repository's DAO is in the same database
                    // the others read. One get() in this case creates thirteen repository objects:
                    // four passed directly, seven inside GlobalCacheHelper, then the
                    // NotificationsRepository and SettingsRepository at the end.
                    case 14:
                        // GlobalCacheHelper receives its own ProfileRepository,
                        // TimelineRepository, RaceRepository, ParticipantsRepository,
                        // RankingRepository, NotificationsRepository and ContactRepository. They
                        // are separate from the ProfileRepository, ParticipantsRepository and
                        // NotificationsRepository passed to MainViewModel directly, because each
                        // create call returns a new instance. State held inside one repository
                        // object is not shared between MainViewModel and its GlobalCacheHelper.
                        // PushTokenRepository is built here with the same two arguments as in
                        // ServiceInjector.inject(PushMessageService).
                        return (T) (new MainViewModel(new PushTokenRepository(this.viewModelComponent.appComponent.pushTokenService.get(), this.viewModelComponent.appComponent.configBridge.get()), this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), ViewModelComponent.createEventRepository(this.viewModelComponent), new GlobalCacheHelper(this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createTimelineRepository(), this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRankingRepository(), this.viewModelComponent.createNotificationsRepository(), this.viewModelComponent.createContactRepository()), this.viewModelComponent.createNotificationsRepository(), ViewModelComponent.createSettingsRepository(this.viewModelComponent), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 8)));
                    case 15:
                        return (T) (new NewsletterViewModel(this.viewModelComponent.createProfileRepository()));
                    case 16:
                        return (T) (new NotificationsViewModel(this.viewModelComponent.createNotificationsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 9)));
                    case 17:
                        return (T) (new ParticipantDetailViewModel(this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 10)));
                    case 18:
                        return (T) (new ProfileQrViewModel(this.appComponent.moshi.get(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 13)));
                    case 19:
                        // The handle comes from the component, not from this provider. It is
                        // whatever was passed to ViewModelComponentBuilder.savedStateHandle before
                        // build().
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
                        // RankingViewModel gets a RaceRepository followed by a RankingRepository.
                        // SearchRankingViewModel in case 36 gets the same two types in the
                        // opposite argument order.
                        return (T) (new RankingViewModel(this.viewModelComponent.createRaceRepository(), this.viewModelComponent.createRankingRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 17)));
                    case 32:
                        return (T) (new SavedEventsViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent)));
                    case 33:
                        // This Moshi is the root's cached instance, the same one
                        // ProfileQrViewModel receives in case 18.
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
                        // SplashViewModel receives the cached configBridge object, the same one
                        // OkHttp read its event id from when the client was first built.
                        return (T) (new SplashViewModel(ViewModelComponent.createEventRepository(this.viewModelComponent), this.appComponent.configBridge.get(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 24)));
                    case 49:
                        // SponsorRepository is built inline from sponsorService and
                        // listShortcutsCacheDao. No other case creates one.
                        return (T) (new SponsorViewModel(new SponsorRepository(this.viewModelComponent.appComponent.sponsorService.get(), this.viewModelComponent.appComponent.listShortcutsCacheDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 25)));
                    case 50:
                        // The five repositories passed here are new objects made for this
                        // ViewModel. Only configBridge, and the tracker inside ArticleDataSource,
                        // are shared instances.
                        return (T) (new TimelineViewModel(this.appComponent.configBridge.get(), ViewModelComponent.createEventRepository(this.viewModelComponent), this.viewModelComponent.createTimelineRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createNotificationsRepository(), this.viewModelComponent.createProfileRepository(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 26)));
                    case 51:
                        // TimetableRepository is built inline from timetableService and
                        // mireRiaDao, alongside a RaceRepository from the shared factory.
                        return (T) (new TimetableViewModel(this.viewModelComponent.createRaceRepository(), new TimetableRepository(this.viewModelComponent.appComponent.timetableService.get(), this.viewModelComponent.appComponent.mireRiaDao.get()), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 27)));
                    // TrackingHelper is constructed with no arguments, so each TrackingViewModel
                    // gets its own.
                    case 52:
                        // The three LivePassingRepository arguments match
                        // ServiceInjector.injectGpsService in order. The other
                        // repositories are new instances made for this ViewModel alone.
                        return (T) (new TrackingViewModel(this.viewModelComponent.savedStateHandle, this.viewModelComponent.createProfileRepository(), this.viewModelComponent.createParticipantsRepository(), this.viewModelComponent.createRaceRepository(), new LivePassingRepository(this.viewModelComponent.appComponent.livePassingDao.get(), this.viewModelComponent.appComponent.livePassingService.get(), this.viewModelComponent.appComponent.gpsTrackingService.get()), new TrackingHelper(), new ArticleDataSource(this.viewModelComponent.appComponent.analyticsTracker.get(), 28)));
                    case 53:
                        // Id 53 is the last case, and it takes only a ProfileRepository.
                        return (T) (new ProfileSetupStartNumberViewModel(this.viewModelComponent.createProfileRepository()));
                    default:
                        // Ids outside 0..53 end here with AssertionError carrying the id. A new
                        // ViewModel field needs its case added before it is first requested.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Made by ActivityComponent.fragmentComponentBuilder(). fragment() must be called before
     * build().
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // checkNotNull throws NullPointerException for a null fragment, so the field is either
            // unset or non-null.
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            // Throws IllegalStateException if no fragment was set. The FragmentInjector it returns
            // keeps neither the fragment nor the retained component.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentInjector(appComponent, retainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Made by ActivityRetainedComponent.activityComponentBuilder(). activity() must be called
     * before build().
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        public ActivityComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity throws NullPointerException here rather than at build().
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            // Throws IllegalStateException when activity() was never called. The ActivityComponent
            // it returns does not keep the Activity.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponent(appComponent, retainedComponent, activity);
        }
    }

    /**
     * Needs no inputs. Each build() returns a new ActivityRetainedComponent, and therefore a new
     * lifecycle object.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponent appComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Activity-level component. It keeps the root and retained components but not the Activity,
     * and it supplies both the fragment builders and the ViewModel factory.
     */
    public static final class ActivityComponent extends AppComponentBase {
        public final ActivityComponent self = this;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        /**
         * The activity argument is accepted but not stored.
         */
        public ActivityComponent(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes self, so every fragment component built here forwards
            // getHiltInternalFactoryFactory() back to this activity component.
            return new FragmentComponentBuilder(this.appComponent, this.retainedComponent, this.self);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder on every call. The caller must supply a SavedStateHandle
            // before build().
            return new ViewModelComponentBuilder(this.appComponent, this.retainedComponent);
        }

        /**
         * Sets nothing on SplashActivity.
         */
        @Override
        public void injectSplashActivity(SplashActivity activity) {
        }

        @Override
        public Set<String> getViewModelKeys() {
            // These 54 names must match, one for one, the keys put into the map in
            // ViewModelComponent.getHiltViewModelMap(). A name present in one list but not the other leaves a
            // ViewModel that is listed but has no provider, or a provider that is never listed.
            SetBuilder builder = SetBuilder.newSetBuilder(54);
            builder.add("nu.veldezo.event_core.feature.article.ArticleViewModel");
            builder.add("nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel");
            builder.add("nu.veldezo.event_core.feature.contact.ContactViewModel");
            builder.add("nu.veldezo.event_core.feature.country_list.CountryListViewModel");
            builder.add("nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel");
            builder.add("nu.veldezo.event_core.feature.event_detail.EventDetailViewModel");
            builder.add("nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel");
            builder.add("nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel");
            builder.add("nu.veldezo.event_core.feature.events_list.EventsListViewModel");
            builder.add("nu.veldezo.event_core.feature.events_overview.MireRiaViewModel");
            builder.add("nu.veldezo.event_core.feature.explore.ExploreViewModel");
            builder.add("nu.veldezo.event_core.feature.participants.FindParticipantsViewModel");
            builder.add("nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel");
            builder.add("nu.veldezo.event_core.feature.following.FollowingViewModel");
            builder.add("nu.veldezo.event_core.feature.main.MainViewModel");
            builder.add("nu.veldezo.event_core.feature.newsletter.NewsletterViewModel");
            builder.add("nu.veldezo.event_core.feature.notifications.NotificationsViewModel");
            builder.add("nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel");
            builder.add("nu.veldezo.event_core.feature.profile.ProfileViewModel");
            builder.add("nu.veldezo.event_core.feature.program.ProgramViewModel");
            builder.add("nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel");
            builder.add("nu.veldezo.event_core.feature.race_finish.IxlaViaViewModel");
            builder.add("nu.veldezo.event_core.feature.race_list.RaceListViewModel");
            builder.add("nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel");
            builder.add("nu.veldezo.event_core.feature.ranking.RankingViewModel");
            builder.add("nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel");
            builder.add("nu.veldezo.event_core.feature.qr.ScanQrViewModel");
            builder.add("nu.veldezo.event_core.feature.events_search.SearchEventsViewModel");
            builder.add("nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel");
            builder.add("nu.veldezo.event_core.feature.ranking.SearchRankingViewModel");
            builder.add("nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel");
            builder.add("nu.veldezo.event_core.feature.selfie.SelfieViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel");
            builder.add("nu.veldezo.event_core.feature.settings.SettingsViewModel");
            builder.add("nu.veldezo.event_core.feature.share_result.ShareResultViewModel");
            builder.add("nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel");
            builder.add("nu.veldezo.event_core.feature.shortcut.ShortcutViewModel");
            builder.add("nu.veldezo.event_core.feature.splash.SplashViewModel");
            builder.add("nu.veldezo.event_core.feature.sponsor.SponsorViewModel");
            builder.add("nu.veldezo.event_core.feature.timeline.TimelineViewModel");
            builder.add("nu.veldezo.event_core.feature.timetable.TimetableViewModel");
            builder.add("nu.veldezo.event_core.feature.tracking.TrackingViewModel");
            // The last name added, like the last map entry, is the ViewModel with provider id 53.
            builder.add("nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberViewModel");
            // No names gives an empty set, one name gives a singleton, and more gives an
            // unmodifiable HashSet copy. With 54 distinct names the last branch runs. A duplicated
            // name would collapse to one entry, leaving the set one short of the map.
            return builder.build();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call rebuilds the name set and creates a new ViewModelComponentBuilder.
            // FragmentInjector.getHiltInternalFactoryFactory() forwards here, so a fragment and its activity go through the
            // same construction.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.contextModule);
            // getViewModelKeys() runs again on every call, so the set passed to the factory is a
            // new unmodifiable copy each time.
            Set<String> viewModelKeys = this.getViewModelKeys();
            ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(this.appComponent, this.retainedComponent);
            // The factory receives the Application from contextModule, the 54 names and a
            // ViewModelComponentBuilder tied to this activity's retained component. ViewModels it
            // creates are therefore built from that retained component's chain.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, componentBuilder);
        }

        /**
         * Sets the same cached Moshi and configBridge objects that EventApplication received in
         * ApplicationComponent.inject.
         */
        @Override
        public void inject(MainActivity activity) {
            activity.moshi = this.appComponent.moshi.get();
            activity.configBridge = this.appComponent.configBridge.get();
        }
    }

    /**
     * Collects the SavedStateHandle, its only required input. Each build() makes a new
     * ViewModelComponent, with new providers and therefore new ViewModels.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;

        public ViewModelComponentBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // checkNotNull throws NullPointerException for a null handle.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Throws IllegalStateException when savedStateHandle() was not called, so a
            // ViewModelComponent never holds a null handle.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponent(appComponent, retainedComponent, savedStateHandle);
        }
    }

    /**
     * Only five inject methods here set a field. MireRiaFragment,
     * EventFilterBottomSheetFragment and AboutBottomSheetFragment set configBridge;
     * EventDetailBottomSheetFragment sets factory, TimelineFragment featureHelper and
     * SettingsFragment dialogHelper. Every value comes from configBridge. The other inject methods
     * set nothing.
     */
    public static final class FragmentInjector extends AppComponent {
        /**
         * Only appComponent and activityComponent are stored. The retained component and the
         * fragment passed to the constructor are dropped.
         */
        public final ApplicationComponent appComponent;
        public final ActivityComponent activityComponent;

        public FragmentInjector(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Receives the same cached configBridge object that MainActivity and EventApplication
         * hold.
         */
        @Override
        public void accept(MireRiaFragment fragment) {
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        /**
         * The field is named factory, yet it receives the cached configBridge object, just like
         * the configBridge fields of the other fragments.
         */
        @Override
        public void onFragmentReady(EventDetailBottomSheetFragment fragment) {
            fragment.factory = this.appComponent.configBridge.get();
        }

        @Override
        public void apply(EventFilterBottomSheetFragment fragment) {
            // Same cached configBridge object as in the MireRiaFragment injection above.
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        @Override
        public void injectAboutSheet(AboutBottomSheetFragment fragment) {
            fragment.configBridge = this.appComponent.configBridge.get();
        }

        /**
         * Sets nothing on TrackingMapFragment. The tracking dependencies built in this file all go
         * to TrackingViewModel in SwitchingProvider case 52.
         */
        @Override
        public void onTrackingMapAttached(TrackingMapFragment fragment) {
        }

        @Override
        public void onQrScanned(ScanQrFragment fragment) {
        }

        /**
         * Empty, like most injection methods below. No field of EventsFilterMapFragment is set
         * from this component.
         */
        @Override
        public void inject(EventsFilterMapFragment fragment) {
        }

        @Override
        public void injectEventsListFragment(EventsListFragment fragment) {
        }

        @Override
        public void onEventSelected(SearchEventsFragment fragment) {
        }

        @Override
        public void onProgramSelected(ProgramBottomSheetFragment fragment) {
        }

        @Override
        public void injectTimetableFragment(TimetableFragment fragment) {
        }

        @Override
        public void bindFragment(SavedEventsFragment fragment) {
        }

        /**
         * TimelineFragment's featureHelper field also receives the cached configBridge object
         * itself.
         */
        @Override
        public void accept(TimelineFragment fragment) {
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
        public void inject(FaqArticleBottomSheetFragment fragment) {
        }

        @Override
        public void handleProfile(ProfileFragment fragment) {
        }

        @Override
        public void handleAnonymousProfile(AnonymousProfileFragment fragment) {
        }

        @Override
        public void onStartNumberChanged(ProfileStartNumberBottomSheetFragment fragment) {
        }

        /**
         * The field set here is emailHelper, and it gets a wrapper object rather than configBridge
         * itself. This app.helpers.EmailHelper is a different class from the email.EmailHelper
         * that SwitchingProvider cases 6 and 7 build over participantDao.
         */
        @Override
        public void onSettingsAction(SettingsFragment fragment) {
            // A new EmailHelper is built on each injection, wrapping the configBridge object.
            fragment.emailHelper = new app.helpers.EmailHelper(this.appComponent.configBridge.get());
        }

        @Override
        public void injectAppearanceFragment(SettingsAppearanceFragment fragment) {
        }

        @Override
        public void injectEditProfileFragment(SettingsEditProfileFragment fragment) {
        }

        @Override
        public void onUnitsChanged(SettingsUnitsFragment fragment) {
        }

        @Override
        public void inject(SettingsFeaturesFragment fragment) {
        }

        @Override
        public void inject(SettingsPinCodeFragment fragment) {
        }

        @Override
        public void bindFragment(SettingsEditProfileEmailFragment fragment) {
        }

        @Override
        public void bindFragment(SettingsEditProfileNameFragment fragment) {
        }

        @Override
        public void onPasswordFragmentReady(SettingsEditProfilePasswordFragment fragment) {
        }

        @Override
        public void onStartNumberSet(SettingsEditProfileStartNumberFragment fragment) {
        }

        @Override
        public void injectRoleEditor(SettingsEditProfileRoleFragment fragment) {
        }

        @Override
        public void injectCountryFragment(SettingsEditProfileCountryFragment fragment) {
        }

        @Override
        public void bindGenderFragment(SettingsEditProfileGenderFragment fragment) {
        }

        @Override
        public void injectDateOfBirthFragment(SettingsEditProfileDateOfBirthFragment fragment) {
        }

        @Override
        public void bindFragment(ExploreFragment fragment) {
        }

        @Override
        public void inject(ShortcutDetailBottomSheetFragment fragment) {
        }

        @Override
        public void inject(ShortcutListFragment fragment) {
        }

        @Override
        public void onContactAction(ContactBottomSheetFragment fragment) {
        }

        @Override
        public void injectSponsorListBottomSheetFragment(SponsorListBottomSheetFragment fragment) {
        }

        @Override
        public void injectRankingFilterFragment(RankingFilterFragment fragment) {
        }

        @Override
        public void showRankingInfo(RankingInfoBottomSheetFragment fragment) {
        }

        @Override
        public void inject(RankingListFragment fragment) {
        }

        @Override
        public void inject(SearchRankingFragment fragment) {
        }

        @Override
        public void handleEventProfile(EventProfileFragment fragment) {
        }

        @Override
        public void handleGlobalProfile(GlobalProfileFragment fragment) {
        }

        @Override
        public void inject(IxlaViaDialogFragment fragment) {
        }

        @Override
        public void injectRaceDetailBottomSheetFragment(RaceDetailBottomSheetFragment fragment) {
        }

        @Override
        public void inject(RaceListBottomSheetFragment fragment) {
        }

        @Override
        public void injectNotificationsFragment(NotificationsFragment fragment) {
        }

        @Override
        public void onCircuitBreakerChanged(CircuitBreakerDialogFragment fragment) {
        }

        @Override
        public void onStepAttached(ProfileSetupFragment fragment) {
        }

        @Override
        public void onStartNumberSetupRequested(ProfileSetupStartNumberFragment fragment) {
        }

        @Override
        public void onRoleSetupRequested(ProfileSetupRoleFragment fragment) {
        }

        @Override
        public void onGpsFragmentShown(ProfileSetupGpsFragment fragment) {
        }

        @Override
        public void onImageSetupRequested(ProfileSetupImageFragment fragment) {
        }

        @Override
        public void onNotificationsSetupRequested(ProfileSetupNotificationsFragment fragment) {
        }

        @Override
        public void injectStartNumberInfoFragment(StartNumberInfoBottomSheetFragment fragment) {
        }

        @Override
        public void onShareAction(ShareResultFragment fragment) {
        }

        @Override
        public void inject(FindParticipantsFragment fragment) {
        }

        @Override
        public void inject(SearchParticipantsFragment fragment) {
        }

        @Override
        public void inject(CountryListFragment fragment) {
        }

        @Override
        public void inject(ParticipantDetailBottomSheetFragment fragment) {
        }

        @Override
        public void bindFragment(FollowPinCodeFragment fragment) {
        }

        @Override
        public void injectFollowingFragment(FollowingFragment fragment) {
        }

        @Override
        public void inject(ParticipantDetailBeforeFragment fragment) {
        }

        @Override
        public void inject(ParticipantDetailAfterFragment fragment) {
        }

        @Override
        public void inject(ParticipantDetailDuringFragment fragment) {
        }

        @Override
        public void injectZenmeVexBottomSheetFragment(ZenmeVexBottomSheetFragment fragment) {
        }

        @Override
        public void injectProfileQr(ProfileQrBottomSheetFragment fragment) {
        }

        @Override
        public void onCreateProfile(SelfieCreateProfileBottomSheetFragment fragment) {
        }

        @Override
        public void injectNewsletterBottomSheet(NewsletterBottomSheetFragment fragment) {
        }

        @Override
        public void injectSelfieFragment(SelfieFragment fragment) {
        }

        @Override
        public void onOverlayShown(ImageOverlayFragment fragment) {
        }

        @Override
        public void onEmailVerified(EmailValidationFragment fragment) {
        }

        /**
         * Delegates to the activity component. A fragment's ViewModel factory is therefore built
         * from the activity's retained component and the same 54 names, and gets a new
         * ViewModelComponentBuilder on every call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityComponent.getHiltInternalFactoryFactory();
        }
    }
}
