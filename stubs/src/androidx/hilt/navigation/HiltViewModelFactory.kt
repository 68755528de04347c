// Stand-in for androidx.hilt:hilt-navigation's HiltViewModelFactory: the served 1.2.0 calls a factory method of a
// newer Hilt than the served 2.42 (and failed at run time), and the version made for 2.42 is not served. This one
// builds on Hilt 2.42's own view-model factory.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * The factory of Hilt view models scoped to the graph at [navBackStackEntry], from the component of the activity
 * [context] is.
 */
fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
        context as Activity,
        navBackStackEntry,
        navBackStackEntry.arguments,
        navBackStackEntry.defaultViewModelProviderFactory
    )
