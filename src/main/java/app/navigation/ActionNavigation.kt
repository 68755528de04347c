package app.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Navigation by an action id alone ([navigateTo]) under the name the edit-profile rows call. */
object ActionNavigation {
    fun navigate(@IdRes actionId: Int, navController: NavController) = navigateTo(actionId, navController)
}
