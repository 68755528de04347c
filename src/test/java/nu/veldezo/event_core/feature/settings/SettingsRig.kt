package nu.veldezo.event_core.feature.settings

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.api.ProfileService
import app.api.SettingsService
import app.event.EventSelection
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import com.squareup.moshi.Moshi
import config.AppConfig
import java.time.Duration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import nu.veldezo.event_core.data.db.EventDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer
import nu.veldezo.event_core.feature.events.signIn
import testgraph.AppGraph

/**
 * The settings area's repositories as ApplicationComponent builds them (Moshi case 0, Retrofit case 4,
 * client case 5, the Room database), against the stand-in server, for an app of event 92.
 */
class SettingsRig {
    val server = StubServer.start(port = 0)
    private val graph = AppGraph(server, EVENT)
    val context: Context = graph.context
    val moshi: Moshi = graph.moshi
    val database: EventDatabase = graph.database
    val retrofit: Retrofit = graph.retrofit

    init {
        EventSelection.context = RuntimeEnvironment.getApplication()
    }

    fun profileService(): ProfileService = retrofit.create(ProfileService::class.java)

    fun profileRepository() = ProfileRepository(profileService(), database.profileDao, database.participantDao2, database.eventDao)

    fun settingsRepository() = SettingsRepository(retrofit.create(SettingsService::class.java), database.eventDao)

    /** Signs in a seeded account and keeps its token, as the login screen does. */
    fun signIn(email: String) = graph.signIn(email)

    /** Runs the main looper, clock included, until the view model's coroutines are done. */
    fun settle(viewModel: ViewModel) {
        val jobs = viewModel.viewModelScope.coroutineContext.job
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        } while (jobs.children.any { it.isActive } && System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        check(jobs.children.none { it.isActive }) { "the view model's work did not finish" }
    }

    fun close() {
        AppConfig.defaultPreferences.edit().clear().commit()
        AppConfig.shouldBackupPreferences.edit().clear().commit()
        graph.close()
    }

    companion object {
        const val EVENT = 92L
    }
}
