package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.navigation.ViewUtils

/**
 * Infix navigation for the explore page's click handlers; like [ViewUtils.navigateSafely], it
 * navigates only when the current destination has the action.
 */
infix fun NavController.navigate(directions: NavDirections) = ViewUtils.navigateSafely(this, directions)
