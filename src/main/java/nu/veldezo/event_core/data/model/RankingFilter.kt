package nu.veldezo.event_core.data.model

/**
 * The filter chosen for a ranking of an event, stored in the Room `ranking_filter` table.
 * parameters are the query parameters sent with the results request.
 */
data class RankingFilter(
    @JvmField val rankingId: Long,
    @JvmField val eventId: Long,
    @JvmField val name: String,
    @JvmField val parameters: Map<String, String>
) {
    /** The name the view models read [parameters] by. */
    val filters: Map<String, String> get() = parameters
}
