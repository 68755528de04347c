package app.tracking

import java.util.concurrent.Future

/**
 * What the tracking map follows: the selected participant, and the pending request that keeps the
 * camera on them.
 */
class TrackingHelper {
    var participantId: Long? = null

    var followRequest: Future<*>? = null
}
