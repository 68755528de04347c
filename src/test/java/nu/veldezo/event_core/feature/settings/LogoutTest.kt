/*
 * Builds MainViewModel by hand from repositories over SettingsRig's Retrofit and database. The
 * account module gets its own Koin context from SportIdKoinInit, with the account URL passed in as
 * a system property. setUp signs in, registers a push token on the server and in AppPreferences,
 * and writes a unique_identifier to the backup preferences. Each test then calls logout with false
 * or true, checks the token, push token, cached profile and identifier, and signs in again to read
 * what the server kept. tearDown clears the Koin holder and the property before closing the rig.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Application
import app.analytics.FirebaseTracker
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.PushTokenService
import app.api.RaceService
import app.api.RankingService
import app.api.TimelineService
import app.article.bind.ArticleDataSource
import app.config2.EventConfig
import app.preferences.AppPreferences
import app.register.ImageUploadConfig
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimelineRepository
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import di.sportid.SportIdKoinHolder
import di.sportid.SportIdKoinInit
import globalcache.GlobalCacheHelper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MainViewModel.logout, with the repositories and GlobalCacheHelper ApplicationComponent hands it, the
 * account module's session as SportIdKoinInit sets it up, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutTest {

    private lateinit var rig: SettingsRig
    private lateinit var viewModel: MainViewModel

    /**
     * The session object has fixed values and is handed to SportIdKoinInit in setUp.
     */
    private val session = object : ImageUploadConfig {
        override val title: String? = null
        override val code: Int = 42
        override val isEnabled: Boolean = false
        override val token: String? = null
        override val isGuest: Boolean = false
        override val subtitle: String? = null
        override val viewModelClass: Class<*>? = null
    }

    @Before
    fun setUp() {
        rig = SettingsRig()
        // The URL is set before SportIdKoinInit runs and cleared in tearDown, so later tests do
        // not see this server's address.
        System.setProperty("eventapp.account.url", rig.server.accountUrl)
        // koinApplication builds a separate Koin instance, not the global one, and
        // SportIdKoinInit's result is applied to it as its setup.
        SportIdKoinHolder.koinContext = koinApplication { SportIdKoinInit(rig.context, session)(this) }
        val db = rig.database
        val r = rig.retrofit
        val pushTokens = PushTokenRepository(r.create(PushTokenService::class.java), EventConfig())
        // The same participants and notifications repositories are given to both MainViewModel and
        // GlobalCacheHelper.
        val participants = ParticipantsRepository(r.create(ParticipantService::class.java), db.participantDao2, db.livePassingDao)
        val notifications = NotificationsRepository(r.create(NotificationService::class.java), db.poiCacheDao)
        viewModel = MainViewModel(
            pushTokens, rig.profileRepository(), participants,
            EventRepository(r.create(EventService::class.java), db.raceDao2, db.rankingFilterDao2, db.favouriteEventsDao, rig.moshi),
            GlobalCacheHelper(
                rig.profileRepository(), TimelineRepository(db.rankingsCacheDao, r.create(TimelineService::class.java)),
                RaceRepository(r.create(RaceService::class.java), db.raceDao, db.shortcutDao), participants,
                RankingRepository(r.create(RankingService::class.java), db.favouriteEventsCacheDao, db.rankingCacheDao, db.rankingFilterDao, db.participantDao2),
                notifications, ContactRepository(r.create(ContactService::class.java), db.contactInfoDao)
            ),
            notifications, rig.settingsRepository(), ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(rig.context)), 8)
        )
        rig.signIn("jan@example.com")
        // The token is registered on the server and, on the next line, stored locally, so logout
        // has a known token to remove.
        runBlocking { pushTokens.updatePushToken("push-1") }
        AppPreferences.defaultPreferences.edit().putString("push_token", "push-1").commit()
        // This value shows whether logout leaves the backup identifier untouched or replaces it.
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "before").commit()
    }

    @After
    fun tearDown() {
        SportIdKoinHolder.koinContext = null
        System.clearProperty("eventapp.account.url")
        rig.close()
    }

    @Test
    fun logoutLeavesNoTokenAndAnEmptyCache() {
        // The update reaches the server and also leaves a current profile in the local database.
        runBlocking { rig.profileRepository().updateProfile(mapOf("first_name" to "Johan")) }
        assertNotNull(runBlocking { rig.database.profileDao.getCurrentProfile() })

        runBlocking { viewModel.logout(false) }

        assertNull(AppConfig.defaultPreferences.getString("token", null))
        assertFalse("push-1" in rig.server.platform.pushTokens)
        assertNull(runBlocking { rig.database.profileDao.getCurrentProfile() })
        // logout(false) keeps the identifier that was there before.
        assertEquals("before", AppConfig.shouldBackupPreferences.getString("unique_identifier", null))
        // The profile stays on the server
        rig.signIn("jan@example.com")
        assertEquals("Johan Jansen", runBlocking { rig.profileService().getProfile() }.fullName())
    }

    @Test
    fun deletingTheAccountRemovesTheProfileOnTheServer() {
        // The identifier is removed first, so that a non-null value after logout(true) can only
        // have been written by that logout.
        AppConfig.shouldBackupPreferences.edit().remove("unique_identifier").commit()
        runBlocking { rig.profileRepository().updateProfile(mapOf("first_name" to "Johan")) }

        runBlocking { viewModel.logout(true) }

        assertNull(AppConfig.defaultPreferences.getString("token", null))
        assertNotNull(AppConfig.shouldBackupPreferences.getString("unique_identifier", null))
        rig.signIn("jan@example.com")
        // A new profile, made again from the account
        assertEquals("Jan Jansen", runBlocking { rig.profileService().getProfile() }.fullName())
    }
}
