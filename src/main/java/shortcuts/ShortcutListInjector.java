package shortcuts;

import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment;

/**
 * Hilt's injector interface for ShortcutListFragment, as Hilt generates it: AppComponent implements it and the fragment's Hilt_
 * base casts the component to it.
 */
public interface ShortcutListInjector {
    void inject(ShortcutListFragment fragment);
}
