package nu.veldezo.event_core.feature.events

import android.app.Application
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.event.EventSelection
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.main.MainViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

// What the screen tests share: their graph and host, the host's start, a recording navigation and a signed-in account.

/** A screen test in [EventsScreenHost] against the stand-in server, for an app of [event] (none: the app of all events). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
abstract class HostedScreenTest(event: Long? = 92) {

    val graph = AppGraph(StubServer.start(port = 0), event)

    init {
        // The event's colours, as the app's start sets them up.
        EventSelection.context = graph.context as Application
    }

    @After
    fun closeHost() {
        EventsScreenHost.reset()
        graph.close()
    }
}

/**
 * Starts the screens' host with the activity's MainViewModel (as SwitchingProvider case 14 builds it) when [main], and
 * the shown screen's [injectors]; [screen], when given, is shown in it.
 */
fun AppGraph.startHost(vararg injectors: Class<*>, main: Boolean = true, screen: Fragment? = null): EventsScreenHost {
    if (main) main().let { viewModel -> EventsScreenHost.activityViewModels[MainViewModel::class.java] = { viewModel } }
    EventsScreenHost.injectors += injectors
    val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
    screen?.let { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    return host
}

/**
 * The app's navigation graph on a controller whose fragment and dialog destinations only stand on its back stack
 * (nothing is shown), set on [view] as its fragment's nav controller and taken along [path], so a screen's taps can be
 * read off it. With an [owner], the back stack's entries live in its lifecycle and keep their view models there.
 */
fun recordingNavController(context: Context, view: View, vararg path: Int, owner: ComponentActivity? = null): NavHostController {
    val controller = NavHostController(context)
    owner?.let {
        controller.setLifecycleOwner(it)
        controller.setViewModelStore(it.viewModelStore)
    }
    listOf("fragment", "dialog").forEach { name ->
        controller.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(name)
        })
    }
    controller.setGraph(R.navigation.main_nav_graph)
    path.forEach { controller.navigate(it) }
    Navigation.setViewNavController(view, controller)
    return controller
}

/**
 * Signs a seeded account in through the account service's login route and keeps its token, as the login screen does;
 * a first fetch initialises its profile (403, then profile/initialize), the second caches it.
 */
fun AppGraph.signIn(email: String) {
    val body = """{"email":"$email","password":"secret123"}"""
    val request = Request.Builder().url(server.accountUrl + "v2/login")
        .post(body.toRequestBody("application/json".toMediaType())).build()
    val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    val token = Regex("\"api_token\":(\\{[^}]*\\})").find(json)!!.groupValues[1]
    AppConfig.defaultPreferences.edit().putString("token", token).commit()
    runBlocking { repeat(2) { profiles().retrieve() } }
}
