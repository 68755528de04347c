/*
 * Shows an observed participant's full name and either their photo or their initials.
 */
package pincode

import android.view.View
import androidx.lifecycle.Observer
import coil.load
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

class ParticipantInfoObserver<T>(private val fragment: FollowPinCodeFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Nulls are skipped; a non-Participant value makes the cast throw.
        value?.let {
            it as Participant

            it.profile?.imageUrl?.let { imageUrl ->
                with(fragment.binding24) {
                    image.load(imageUrl)
                }
            }

            with(fragment.binding24) {
                initials.text = it.initials
                // Initials appear only when there is no image URL, including when the profile is
                // null.
                initials.visibility = if (it.profile?.imageUrl == null) View.VISIBLE else View.GONE
                label.text = it.fullName
            }
        }
    }
}
