/*
 * Extension functions on AppGraph that assemble the repositories and view models the events screen
 * tests hand to EventsScreenHost. Each one builds its objects from the graph's Retrofit services
 * (through `service<T>()`), its database's DAOs and its Moshi instance. Nothing is cached: every
 * call builds new instances. main() therefore calls profiles() and notifications() twice each, and
 * MainViewModel and GlobalCacheHelper get separate repositories.
 */
package nu.veldezo.event_core.feature.events

import app.api.ContactService
import androidx.lifecycle.SavedStateHandle
import app.api.EventService
import app.api.GpsTrackingService2
import app.api.LivePassingService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.PushTokenService
import app.api.RaceService
import app.api.RankingService
import app.api.SettingsService
import app.api.TimelineService
import app.config2.EventConfig
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.LivePassingRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import app.tracking.TrackingHelper
import globalcache.GlobalCacheHelper
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.tracking.TrackingViewModel
import testgraph.AppGraph

// The repositories the events screens' view models get, as ViewModelComponent's create* methods build them.

fun AppGraph.events() = EventRepository(service<EventService>(), database.raceDao2, database.rankingFilterDao2,
    database.favouriteEventsDao, moshi)

/**
 * Uses the same livePassingDao that livePassings() is built on.
 */
fun AppGraph.participants() = ParticipantsRepository(service<ParticipantService>(), database.participantDao2, database.livePassingDao)

/**
 * Takes `raceDao`, while events() takes `raceDao2`, so the two repositories use different DAOs of
 * the same database.
 */
fun AppGraph.races() = RaceRepository(service<RaceService>(), database.raceDao, database.shortcutDao)

fun AppGraph.profiles() = ProfileRepository(service<ProfileService>(), database.profileDao, database.participantDao2,
    database.eventDao)

/**
 * The GPS tracking service is created on the graph's `liveRetrofit`, not through service<T>(), so
 * it uses that separate Retrofit's base URL.
 */
fun AppGraph.livePassings() = LivePassingRepository(database.livePassingDao, service<LivePassingService>(),
    liveRetrofit.create(GpsTrackingService2::class.java))

/** The tracking map's view model on the seeded 5K, as SwitchingProvider case 52 builds it. */
fun AppGraph.tracking(passings: LivePassingRepository = livePassings()) = TrackingViewModel(
    SavedStateHandle(mapOf("raceId" to 921L)), profiles(), participants(), races(), passings, TrackingHelper(), analytics(28))

/**
 * Private and used only by main(), which calls it twice.
 */
private fun AppGraph.notifications() = NotificationsRepository(service<NotificationService>(), database.poiCacheDao)

/** The activity's view model as SwitchingProvider case 14 builds it. */
fun AppGraph.main() = MainViewModel(
    PushTokenRepository(service<PushTokenService>(), EventConfig()), profiles(), participants(), events(),
    GlobalCacheHelper(profiles(), TimelineRepository(database.rankingsCacheDao, service<TimelineService>()), races(), participants(),
        RankingRepository(service<RankingService>(), database.favouriteEventsCacheDao, database.rankingCacheDao,
            database.rankingFilterDao, database.participantDao2),
        notifications(), ContactRepository(service<ContactService>(), database.contactInfoDao)),
    notifications(), SettingsRepository(service<SettingsService>(), database.eventDao), analytics(8),
)
