package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import nu.veldezo.shared.data.model.Pagination

/**
 * One page of ranking results. meta holds the ranking's name and the linked participant's row.
 */
@JsonClass(generateAdapter = true)
data class RankingPagedCollection(
    val participants: List<Participant> = emptyList(),
    val meta: Meta? = null,
    val pagination: Pagination? = null
) {
    @JsonClass(generateAdapter = true)
    data class Meta(
        val name: String? = null,
        val participant: Participant? = null
    )
}
