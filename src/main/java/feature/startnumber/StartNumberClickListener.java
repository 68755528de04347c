/*
 * Handles two buttons of the start number bottom sheet, picking the action by the mode given at
 * construction. Mode 0 is the main action: when the start number view model reports valid input it
 * closes the sheet, otherwise it calls updateStartNumber on the view model. Any other mode opens a
 * yes/no dialog whose yes answer runs DisconnectStartNumberAction for this fragment.
 */
package feature.startnumber;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;

import app.dialog.AlertDialogParams;
import app.event.EventSelection;

import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;

import kotlin.reflect.KProperty;

public final class StartNumberClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance performs.
    public final int mode;
    public final ProfileStartNumberBottomSheetFragment fragment;

    public StartNumberClickListener(ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment, int i10) {
        this.mode = i10;
        this.fragment = profileStartNumberBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProfileStartNumberBottomSheetFragment this$0 = this.fragment;
                KProperty[] kPropertyArr = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // areEqual against TRUE counts a null or false value as not valid, so the sheet
                // only closes after a true value has been published.
                if (Intrinsics.areEqual(this$0.getStartNumberViewModel().inputValid.getValue(),Boolean.TRUE)) {
                    ((NavController) this$0.dialogHelper.getValue()).navigateUp();
                    return;
                }
                ((AppCompatEditText) this$0.getBinding().startNumberLayout.startNumberEdit).clearFocus();
                this$0.getStartNumberViewModel().updateStartNumber();
                return;
            default:
                ProfileStartNumberBottomSheetFragment this$02 = this.fragment;
                KProperty[] kPropertyArr2 = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AlertDialogParams dialog = new AlertDialogParams(this$02.requireContext(), 0);
                EventSelection eventSelection2 = EventSelection.INSTANCE;
                // The broken-link icon is tinted with the event's primary colour from
                // EventSelection.
                dialog.setIcon(R.drawable.ic_link_broken, EventSelection.getPrimaryColor());
                dialog.setTitle(R.string.profile_start_number_disconnect_dialog_title);
                dialog.setMessage(R.string.profile_start_number_disconnect_dialog_message);
                // The yes answer hands this fragment to DisconnectStartNumberAction.
                dialog.setPositiveButton(R.string.general_yes, new DisconnectStartNumberAction(this$02));
                // No action is attached to the negative button here.
                dialog.setNegativeButton(R.string.general_no);
                dialog.show();
                return;
        }
    }
}
