package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * requireContext throws if the fragment is not attached, so call only while attached.
 */
fun Fragment.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.hideKeyboard(windowToken: IBinder) {
    // Flags 0 hides the keyboard without conditions; the token must belong to a window shown by
    // this fragment.
    val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** [hideKeyboard] in the call form the participant search's selection handler uses. */
@JvmName("hideKeyboardFor")
fun hideKeyboard(fragment: Fragment, windowToken: IBinder) = fragment.hideKeyboard(windowToken)

/**
 * Lazily provides and caches the nav controller from the fragment's scope
 */
fun Fragment.lazyNavController() = lazy { NavHostFragment.findNavController(this) }
