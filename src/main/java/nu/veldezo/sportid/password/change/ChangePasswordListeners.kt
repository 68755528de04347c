/*
 * Provides top-level functions named like the listener classes, so call sites read as constructor
 * calls. Each function passes its screen and index unchanged to the imported class with the same
 * simple name, which is aliased to avoid the name clash.
 */
package nu.veldezo.sportid.password.change

import app.password.ChangePasswordActivityObserver as ActivityObserver
import app.password.MaterialChangePasswordClickListener as MaterialClickListener
import app.password.MaterialChangePasswordObserver as MaterialObserver
import app.password.VeldezoChangePasswordClickListener as VeldezoClickListener
import app.password.VeldezoChangePasswordObserver as VeldezoObserver

// The change-password screens name these Java listeners' arguments; these take the names and
// build the listeners.

fun ChangePasswordActivityObserver(activity: ChangePasswordActivity, index: Int) = ActivityObserver(activity, index)

/**
 * The parameter types tie each builder to one screen: the Material pair take a
 * MaterialChangePasswordFragment, and the Veldezo pair take a VeldezoChangePasswordFragment.
 */
fun MaterialChangePasswordClickListener(fragment: MaterialChangePasswordFragment, index: Int) =
    MaterialClickListener(fragment, index)

fun MaterialChangePasswordObserver(fragment: MaterialChangePasswordFragment, index: Int) = MaterialObserver(fragment, index)

fun VeldezoChangePasswordClickListener(fragment: VeldezoChangePasswordFragment, index: Int) =
    VeldezoClickListener(fragment, index)

fun VeldezoChangePasswordObserver(fragment: VeldezoChangePasswordFragment, index: Int) = VeldezoObserver(fragment, index)
