/*
 * Defines the three actions offered for a selfie, each pairing an icon drawable with a title
 * string; the bottom sheet lists them in the order declared here.
 */
package nu.veldezo.event_core.feature.selfie_action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.fivekada.R

enum class ZenmeVex(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
) {
    SHARE(
        iconRes = R.drawable.ic_participants,
        titleRes = R.string.selfie_action_share,
    ),
    REMOVE(
        iconRes = R.drawable.ic_trash,
        titleRes = R.string.selfie_action_remove
    ),
    NEW(
        iconRes = R.drawable.ic_camera,
        titleRes = R.string.selfie_action_new_selfie
    )
}
