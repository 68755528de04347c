// Stand-in for androidx.hilt:hilt-navigation-fragment (not served by Maven Central): the one member the app
// calls, built on the factory of the served Hilt (2.42; the served hilt-navigation 1.2.0 calls a newer one).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * A ViewModel scoped to the navigation graph [navGraphId] on the back stack, made by Hilt's factory.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        {
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
                requireActivity(), backStackEntry, backStackEntry.arguments, backStackEntry.defaultViewModelProviderFactory
            )
        }
    )
}
