/*
 * Starts the application process. On create, it wires dependency injection, shared preferences,
 * JSON adapters, crash reporting, logging, time sync, the network manager, the selected event,
 * image loading and notification channels, then restores the stored token state and night mode.
 * The steps run in a fixed order because later ones read values set earlier, such as AppConfig
 * preferences before the token lookup and AppPreferences before the theme. The lateinit fields
 * must be assigned before onCreate runs, since onCreate reads configBridge, bugsnagOkHttpPlugin
 * and moshi directly. Firebase is set up only when the injected filter state reports a date range.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import filter2.EventFilterState
import codec.JsonCodec
import coil.Coil
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import truetime.TrueTime
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Moshi
import org.koin.core.KoinApplication
import app.event.EventSelection
import app.ext.editPreferences
import holder.ApplicationHolder
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.ErrorReportingTree
import manager.Config
import manager.Manager
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.sportid.data.model.AuthToken
import config.AppConfig
import di.sportid.MoshiProvider
import session.model.UserSession
import app.preferences.AppPreferences
import app.ui2.CountryRegistry
import eventmap.EventShare
import di.sportid.SportIdKoinHolder
import di.sportid.SportIdKoinInit
import storage.MoshiHolder
import timber.log.Timber

abstract class EventBaseApplication : Application() {

    /**
     * Read at the JsonCodec step; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi
    /**
     * Source of the event id and the date-range check, first read when building UserSession, so it
     * must be set before onCreate.
     */
    lateinit var configBridge: EventFilterState
    lateinit var bugsnagPlugin: BugsnagOkHttpPlugin

    /** [bugsnagPlugin], the field ApplicationComponent injects, under the name onCreate reads. */
    var bugsnagOkHttpPlugin: BugsnagOkHttpPlugin
        get() = bugsnagPlugin
        set(value) {
            bugsnagPlugin = value
        }

    override fun onCreate() {
        super.onCreate()

        // Enable TLS 1.2 support for Android 7
        if (Build.VERSION.SDK_INT == 24) {
            try {
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Play services failures are only printed, so startup continues with the existing
            // security provider.
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }


        // Register dependencies
        val userSession = UserSession(configBridge)
        // The SportId module set is installed into a fresh Koin application, which is then
        // published through SportIdKoinHolder.
        val sportIdKoinInit = SportIdKoinInit(this, userSession)
        val koinConfiguration = KoinApplication.init()
        sportIdKoinInit.invoke(koinConfiguration)
        SportIdKoinHolder.koinContext = koinConfiguration

        // Init shared preferences
        AppConfig.apply {
            // Mode 0 is Context.MODE_PRIVATE; the token lookup and unique identifier check below
            // read these two stores, so this must run before them.
            defaultPreferences = getSharedPreferences("${packageName}_preferences", 0)
            shouldBackupPreferences = getSharedPreferences("should_backup", 0)
            moshi = MoshiProvider.moshi
        }

        // Country data, which every Event read through CountryAdapter needs
        CountryRegistry.init(this)

        // MoshiHolder and AppConfig share the MoshiProvider instance, while JsonCodec gets the
        // injected moshi field.
        MoshiHolder.moshi = MoshiProvider.moshi

        if (configBridge.hasDateRange()) {
            initFirebase()
        }

        // Init bugsnag
        val config = Configuration.load(this)
        // Stack frames from these packages are marked as in-project in crash reports.
        config.projectPackages = setOf(
            "nu.veldezo.eventapp",
            "nu.veldezo.event_core",
            "nu.veldezo.shared",
            "nu.veldezo.sportid",
            "nu.veldezo.location"
        )
        // Native crash reporting is turned off.
        config.enabledErrorTypes.ndkCrashes = false
        // Uses the injected plugin, so bugsnagPlugin must be assigned before onCreate.
        config.addPlugin(bugsnagOkHttpPlugin)
        config.releaseStage = "production"
        Bugsnag.start(this, config)
        // Init logging
        Timber.plant(ErrorReportingTree())
        // Sync time
        MainScope().launch(Dispatchers.IO) {
            // Runs on the IO dispatcher so the NTP request does not block startup. The host can be
            // overridden by the eventapp.ntp.host system property, and any failure is logged at
            // debug level and ignored, leaving time unsynced.
            try {
                TrueTime.build()
                    .withSharedPreferencesCache(this@EventBaseApplication)
                    .withNtpHost(System.getProperty("eventapp.ntp.host", "time.google.com"))
                    .withConnectionTimeout(31428)
                    .initialize()
            } catch (exception: Exception) {
                Timber.d("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
            }
        }
        ApplicationHolder.application = this

        JsonCodec.moshi = moshi
        // The manager may only be configured once
        val managerConfig = Config(true, null, 30000L, 2)
        // Guards against configuring Manager twice in one process; a second pass throws before the
        // config is overwritten.
        if (Manager.isConfigured) {
            throw IllegalStateException("configure() should only be called once in Application class.")
        }
        Manager.isConfigured = true
        Manager.config = managerConfig
        // Select event
        val eventId = configBridge.eventId
        // EventSelection receives the application context and the event id from configBridge,
        // which may be null.
        EventSelection.context = this
        EventSelection.eventId = eventId
        // Set event preferences
        AppPreferences.defaultPreferences = getSharedPreferences("event", Context.MODE_PRIVATE)
        // Init event share
        EventShare.applicationId = configBridge.eventId?.toString() ?: "tracx"
        // Init image loader
        Coil.setImageLoader(ImageLoaderFactory(this@EventBaseApplication))
        // Init notification channels
        val generalChannel = NotificationChannelCompat.Builder(
            "general", NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
            .setName(getString(R.string.notification_channel_name_general))
            .setDescription(getString(R.string.notification_channel_description_general))
            .build()
        val liveTrackingChannel = NotificationChannelCompat.Builder(
            "live_tracking", NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
            .setName(getString(R.string.notification_channel_name_live_tracking))
            .setDescription(getString(R.string.notification_channel_description_live_tracking))
            .build()
        val gpsTrackingChannel = NotificationChannelCompat.Builder(
            "gps_tracking", NotificationManagerCompat.IMPORTANCE_DEFAULT
        )
            .setName(getString(R.string.notification_channel_name_gps_tracking))
            .setDescription(getString(R.string.notification_channel_description_gps_tracking))
            .build()
        // Registers all three channels in one call; on API levels without notification channels
        // the compat call does nothing.
        NotificationManagerCompat.from(this@EventBaseApplication)
            .createNotificationChannelsCompat(listOf(generalChannel, liveTrackingChannel, gpsTrackingChannel))

        // Check for stored tokens
        val authToken = AppConfig.defaultPreferences.getString("token", null)?.let {
            // A stored token is JSON decoded with AppConfig.moshi; a missing key leaves authToken
            // null, and so does a null result from fromJson.
            AppConfig.moshi.adapter(AuthToken::class.java).fromJson(it)
        }

        // Check for unique identifier
        if (authToken == null) {
            // Without a token, a UUID is written to the backed-up store only if none exists yet,
            // so an existing identifier survives later launches.
            if (AppConfig.shouldBackupPreferences.getString("unique_identifier", null) == null) {
                UUID.randomUUID().toString()?.let { uuid ->
                    AppConfig.shouldBackupPreferences.editPreferences {
                        putString("unique_identifier", uuid)
                    }
                }
            }

            // Logs the identifier whether it was just created or already stored.
            Timber.d("UUID: %s", AppConfig.shouldBackupPreferences.getString("unique_identifier", null))
        }

        // Init app theme
        AppPreferences.defaultPreferences.getInt("dark_mode_setting", -1).let { mode ->
            AppAppearance.values().first { it.setting == mode }.setting.let { AppCompatDelegate.setDefaultNightMode(it) }
        }
    }

    /**
     * Initializes the default FirebaseApp from the string resources.
     */
    fun initFirebase() {
        // Every option comes from string resources, so the FirebaseApp reflects the values bundled
        // with the build.
        val firebaseOptions = FirebaseOptions.Builder()
            .setApplicationId(resources.getString(R.string.google_app_id))
            .setApiKey(resources.getString(R.string.google_api_key))
            .setDatabaseUrl(resources.getString(R.string.firebase_database_url))
            .setGcmSenderId(resources.getString(R.string.gcm_defaultSenderId))
            .setStorageBucket(resources.getString(R.string.google_storage_bucket))
            .setProjectId(resources.getString(R.string.project_id))
            .build()

        // Creates the default FirebaseApp; onCreate calls this only when
        // configBridge.hasDateRange() is true.
        FirebaseApp.initializeApp(this, firebaseOptions)
    }
}
