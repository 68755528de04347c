/*
 * Reacts to a sponsor tap in the bottom sheet by recording the selection in the view model's
 * sponsor source, then opening the sponsor's website.
 */
package sponsor

import app.ext.openUrl
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment

class SponsorSelectedHandler(private val fragment: SponsorListBottomSheetFragment) :
    (Sponsor) -> Unit {

    override fun invoke(sponsor: Sponsor) {
        with(fragment) {

            viewModel.sponsorSource.select(sponsor.slug, sponsor.name)

            // Open sponsor's website
            openUrl(sponsor.website)
        }
    }

}
