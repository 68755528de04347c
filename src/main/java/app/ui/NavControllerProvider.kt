/*
 * Resolves the navigation controller lazily, looking up the host fragment in the given container
 * on every call.
 */
package app.ui

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class NavControllerProvider(
    private val activity: FragmentActivity,
    @IdRes private val containerId: Int
) : () -> NavController {
    override fun invoke(): NavController {
        // The cast throws if that container holds no host fragment yet.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment

        return navHostFragment.navController
            ?: throw IllegalStateException("NavController is not available before onCreate()")
    }
}
