package editprofile

import android.content.DialogInterface
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * The edit-profile dialogs' choices: 0 confirms deleting the profile, 1 takes a photo with the
 * camera, 2 picks one from the gallery.
 */
internal class ProfileDialogAction(
    private val fragment: SettingsEditProfileFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> fragment.deleteProfile()
            1 -> fragment.launchCamera()
            else -> fragment.launchGallery()
        }
    }
}
