package nu.veldezo.event_core.feature.ranking

import android.content.Context
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.mylaps.eventapp.fivekada.R

/**
 * The app's navigation graph on a controller whose fragment and dialog destinations only stand on its back stack
 * (nothing is shown), set on [view] as its fragment's nav controller, so a screen's taps can be read off it.
 */
fun recordingNavController(context: Context, view: View): NavHostController {
    val controller = NavHostController(context)
    listOf("fragment", "dialog").forEach { name ->
        controller.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(name)
        })
    }
    controller.setGraph(R.navigation.main_nav_graph)
    Navigation.setViewNavController(view, controller)
    return controller
}
