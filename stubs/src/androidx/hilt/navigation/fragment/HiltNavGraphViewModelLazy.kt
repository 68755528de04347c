// Stand-in for androidx.hilt:hilt-navigation-fragment (not served by Maven Central): the one member the app
// calls, built on Hilt's own view-model factory (the served hilt-navigation 1.2.0 calls a createInternal form that
// Hilt 2.42 does not have).
package androidx.hilt.navigation.fragment

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as HiltFactory

/**
 * A ViewModel scoped to the navigation graph [navGraphId] on the back stack, made by Hilt's factory.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
}

/** Hilt's factory of the view models of [entry]'s scope, as hilt-navigation's HiltViewModelFactory makes it. */
fun HiltViewModelFactory(activity: Activity, entry: NavBackStackEntry): ViewModelProvider.Factory =
    HiltFactory.createInternal(activity, entry, entry.arguments, entry.defaultViewModelProviderFactory)
