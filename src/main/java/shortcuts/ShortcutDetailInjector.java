package shortcuts;

import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment;

/**
 * Hilt's injector interface for ShortcutDetailBottomSheetFragment, as Hilt generates it: AppComponent implements it and the fragment's Hilt_
 * base casts the component to it.
 */
public interface ShortcutDetailInjector {
    void inject(ShortcutDetailBottomSheetFragment fragment);
}
