package app.event.model

/**
 * What the share sheet shares.
 */
sealed class ShareItem {
    /** A participant's result or live position. */
    data class ParticipantItem(val participantId: Long) : ShareItem()
}
