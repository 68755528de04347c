package sponsor;

import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment;

/**
 * Hilt's injector interface for SponsorListBottomSheetFragment, as Hilt generates it: AppComponent implements it and the
 * fragment's Hilt_ base casts the component to it.
 */
public interface SponsorListComponent {
    void injectSponsorListBottomSheetFragment(SponsorListBottomSheetFragment fragment);
}
