package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.ViewUtils

/** [ViewUtils.navigateSafely] under the name the live map's pager navigates by. */
fun NavController.navigateSafe(directions: NavDirections) = ViewUtils.navigateSafely(this, directions)
