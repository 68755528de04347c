package tracking.racedetail;

import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment;

/**
 * The injector Hilt generates for RaceDetailBottomSheetFragment (its _GeneratedInjector): the fragment
 * component that Hilt_RaceDetailBottomSheetFragment casts to, which ApplicationComponent's fragment component
 * implements.
 */
public interface RaceDetailComponent {
    void injectRaceDetailBottomSheetFragment(RaceDetailBottomSheetFragment fragment);
}
