/*
 * Single-method callback that receives a ProgramBottomSheetFragment when a selection is reported.
 */
package app.program.ui;

import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment;

public interface ProgramSelectionCallback {

    void onProgramSelected(ProgramBottomSheetFragment sheet);
}
