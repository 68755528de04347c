/*
 * Declares the single method injectAboutSheet, which takes an AboutBottomSheetFragment.
 */
package app.about;

import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment;

public interface AboutSheetInjector {
   void injectAboutSheet(AboutBottomSheetFragment fragment);
}
