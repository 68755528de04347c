/*
 * Fills the global profile screen from each non-null profile: the header formats the profile name
 * into a string resource, title and subtitle show the following and follower counts, and the
 * avatar is cleared before loading its URL, with the placeholder shown only when no URL exists.
 */
package app.profile

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.clear
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class GlobalProfileObserver2(
    private val fragment: GlobalProfileFragment
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        if (profile != null) {
            fragment.binding.apply {
                header.text = fragment.getString(R.string.profile_header_title_global, profile.name)
                title.text = profile.following.toString()
                subtitle.text = profile.followers.toString()

                avatar.clear()
                avatar.setImageDrawable(null)
                profile.avatarUrl?.let { avatar.load(it) }
                avatarPlaceholder.isVisible = profile.avatarUrl == null
            }
        }
    }
}
