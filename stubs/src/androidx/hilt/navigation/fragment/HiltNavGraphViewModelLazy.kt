// Stand-in for androidx.hilt:hilt-navigation-fragment (not served by Maven Central): the one member the app
// calls, built on the served hilt-android's (2.42) view-model factory for a SavedStateRegistryOwner.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * A ViewModel scoped to the navigation graph [navGraphId] on the back stack, made by Hilt's factory. (The served
 * hilt-navigation's factory calls a member that hilt-android 2.42 lacks, so the entry is handed to hilt-android's.)
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        {
            HiltViewModelFactory.createInternal(
                requireActivity(), backStackEntry, backStackEntry.arguments, backStackEntry.defaultViewModelProviderFactory
            )
        }
    )
}
