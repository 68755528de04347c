/*
 * Turns fragment lifecycle events into Bugsnag state breadcrumbs named by fragment class and
 * event. Each overridden callback funnels into logLifecycle, which builds a metadata map, leaves
 * the breadcrumb and then remembers its name, so each breadcrumb points to the one before it.
 */
package logging

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import com.bugsnag.android.BreadcrumbType

import com.bugsnag.android.Bugsnag

/**
 * Fragment callbacks that leave a breadcrumb for each tracked lifecycle event
 */
class BreadcrumbFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        // Only the creation event passes true, so only onCreate breadcrumbs carry the fragment's
        // arguments.
        logLifecycle(f, "onCreate()", true)
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        logLifecycle(f, "onViewCreated()")
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        logLifecycle(f, "onDestroyView()")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        logLifecycle(f, "onDestroy()")
    }

    /**
     * Holds the name of the last breadcrumb left, and is shared across every fragment this
     * instance watches.
     */
    private var previousScreen: String? = null

    private fun logLifecycle(fragment: Fragment, event: String, logArgs: Boolean = false) {
        // Skip the navigation host fragment
        if (fragment is NavHostFragment) {
            return
        }

        // For example, a fragment class LoginFragment at view creation yields
        // "LoginFragment#onViewCreated()".
        val fragmentName = "${fragment.javaClass.simpleName}#${event}"

        val data = mutableMapOf<String, Any>().apply {
            previousScreen?.let { put("previous", it) }

            if (logArgs) {
                val fragmentArgs = fragment.arguments
                put("hasArguments", fragmentArgs?.isEmpty == false)
                // Each argument becomes its own entry with a stringified value, so an argument key
                // named "previous" or "hasArguments" replaces that entry.
                fragmentArgs?.keySet()?.map { Pair(it, "${fragmentArgs[it]}") }?.let { locations ->
                    putAll(locations)
                }
            }
        }

        Bugsnag.getClient().leaveBreadcrumb(fragmentName, data, BreadcrumbType.STATE)

        previousScreen = fragmentName
    }

}
