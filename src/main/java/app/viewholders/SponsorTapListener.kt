package app.viewholders

import nu.veldezo.event_core.data.model.Sponsor

/**
 * Forwards sponsor clicks from the nested sponsor list to [owner]
 */
class SponsorTapListener(val owner: SponsorListViewHolder) : (Sponsor) -> Unit {

    /**
     * Holds the holder itself, so the nested adapter reaches the outer callback through it.
     */
    override fun invoke(sponsor: Sponsor) {
        owner.onSponsorSelected(sponsor)
    }
}
