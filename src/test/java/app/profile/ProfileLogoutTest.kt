/*
 * Checks the profile's log-out. A recording session handler is installed in SessionManager. The
 * lambda is run on the view model, and the test expects exactly one logout call that keeps the
 * profile (clearProfile false) while loading is true. Loading must be false again once the lambda
 * returns. tearDown removes the handler so it cannot carry over to other tests.
 */
package app.profile

import android.app.Application
import app.repository.ProfileRepository
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.profile.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionHandler
import session.SessionManager
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The profile's log-out (the yes button of its dialog): it signs out through the session handler that the main
 * screen installs, keeping the profile, while the container shows its loading overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileLogoutTest {

    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() {
        // The handler is held on a shared object, so it is cleared before the graph closes.
        SessionManager.handler = null
        graph.close()
    }

    @Test
    fun logoutSignsOutThroughTheSessionWithTheOverlayShown() {
        val viewModel = ProfileViewModel(
            ProfileRepository(graph.service(), graph.database.profileDao, graph.database.participantDao2, graph.database.eventDao),
            graph.analytics(12)
        )
        // Each logout records its argument and the loading flag as it stood during the call.
        val calls = mutableListOf<Pair<Boolean, Boolean?>>()
        SessionManager.handler = object : SessionHandler {
            override suspend fun logout(clearProfile: Boolean) {
                calls += clearProfile to viewModel.loading.value
            }
        }

        // Blocks until the log-out finishes, so the checks below see its final state.
        runBlocking { LogoutSuspendLambda(viewModel).invoke() }

        // One call, with clearProfile false and loading true.
        assertEquals(listOf(false to true), calls)
        assertFalse(viewModel.loading.value!!)
    }
}
