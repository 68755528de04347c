package zenmevex;

import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment;

/**
 * The component's injection of the selfie-actions sheet, as its Hilt base calls it.
 */
public interface ZenmeVexBottomSheetInjector {
    void injectZenmeVexBottomSheetFragment(ZenmeVexBottomSheetFragment fragment);
}
