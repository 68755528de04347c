/*
 * For each non-null profile, this sets the avatar, initials and name, the privacy icon and text,
 * and the description. It then starts QR generation. The QR payload is a ProfileQr built from the
 * participant id and nickname. It is serialized to JSON with the view model's Moshi and then
 * Base64-encoded. QrBitmapGenerator then stores the bitmap in the view model's mutableQrBitmap.
 */
package app.profile.qr

import android.util.Base64
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import coil.load
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/**
 * Fills the profile QR code bottom sheet from the observed profile
 */
class ProfileQrObserver(private val fragment: ProfileQrBottomSheetFragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        // A null profile leaves the whole sheet unchanged.
        val profile = value ?: return
        setupImage(profile)
        setupInitials(profile)
        setupVisibility(profile)
        setupQr(profile)
    }

    private fun setupImage(profile: Profile) {
        // Without an avatar URL this returns before loading, and the initials are not hidden here.
        val imageUrl = profile.avatar ?: return
        fragment.binding.image.load(imageUrl)
        fragment.binding.initials.isVisible = false
    }

    private fun setupInitials(profile: Profile) {
        fragment.binding.initials.text = profile.initials
        fragment.binding.name.text = profile.fullName
    }

    private fun setupVisibility(profile: Profile) {
        // Icon and visibility text depend only on isPrivate, while the description below depends
        // only on whether a nickname is set.
        if (profile.isPrivate) {
            fragment.binding.eyeIcon.setImageResource(R.drawable.ic_eye_private_profile)
            fragment.binding.visibilityText.text =
                fragment.getString(R.string.profile_qr_private)
        } else {
            fragment.binding.eyeIcon.setImageResource(R.drawable.ic_eye_public_profile)
            fragment.binding.visibilityText.text =
                fragment.getString(R.string.profile_qr_public)
        }

        // Use different description when nickname exists
        fragment.binding.description.text = if (profile.nickname == null) {
            fragment.getString(R.string.profile_qr_public_description)
        } else {
            fragment.getString(R.string.profile_qr_private_description, profile.nickname)
        }
    }

    private fun setupQr(profile: Profile) {
        val viewModel = fragment.viewModel
        val qr = ProfileQr(
            profile.participant?.id ?: -1L,
            profile.nickname
        )
        // The QR code holds the profile JSON encoded as Base64
        val qrJson = viewModel.moshi.adapter(ProfileQr::class.java).toJson(qr)
        // NO_WRAP keeps the Base64 text on a single line with no newline characters.
        val data = String(Base64.encode(qrJson.toByteArray(), Base64.NO_WRAP))

        // viewModelScope dispatches on the main thread, so the encoding and the bitmap assignment
        // run there. The work follows the view model's lifetime rather than the fragment's.
        viewModel.viewModelScope.launch {
            QrBitmapGenerator(viewModel, data).generate()
        }
    }
}
