package nu.veldezo.sportid.image

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment the activity shows on top. */
fun Activity.getVisibleFragment(): Fragment? =
    (this as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }

/** Opens the photo choice of the image screen (camera or gallery). */
fun Fragment.invokePermissionCompat() {
    (activity as? ImageActivity)?.viewModel?.startGalleryPicker()
}
