package nu.veldezo.event_core.feature.profile

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely

/** Where a profile screen leads outside the navigation graph. */
enum class AppMarker { BROWSER }

/** Opens [url] with the [marker]'s app; without a URL nothing happens. */
fun Fragment.navigateTo(marker: AppMarker, url: String?) {
    url ?: return
    when (marker) {
        AppMarker.BROWSER -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** Follows [directions] from the navigation host the profile sits in. */
fun Fragment.navigateTo(directions: NavDirections) = findNavController().navigateSafely(directions)
