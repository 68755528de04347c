package app.ixlavia

import androidx.navigation.NavDirections
import app.navigation.ParticipantDetailDirections
import app.navigation.ShareResultDirections

/**
 * The race-finish dialog's ways on: analyze opens the finished participant's detail (finish time, positions and
 * splits), share opens the share-result overlay of that participant.
 */
object IxlaViaDialogFragmentDirections {
    fun toPageArticle(participantId: Long): NavDirections = ParticipantDetailDirections(participantId)

    fun toPhotoOverlay(participantId: Long): NavDirections = ShareResultDirections(participantId)
}
