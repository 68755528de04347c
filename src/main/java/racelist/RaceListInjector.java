package racelist;

import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment;

/** Receives the race list sheet to inject into; its Hilt base casts the component to this. */
public interface RaceListInjector {
    void inject(RaceListBottomSheetFragment f);
}
