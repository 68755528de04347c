/*
 * Handles the buttons of the start-number settings fragment by the type fixed at construction.
 * Type 0 navigates back through the NavController held in the fragment's args. Type 1 navigates
 * back when the view model already marks the input valid. Otherwise it clears focus from the
 * number input and asks the view model to update the start number. Any other type opens a yes/no
 * dialog whose yes button runs DisconnectStartNumberConfirmAction for the fragment.
 */
package app.startnumber;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import app.dialog.AlertDialogParams;
import app.event.EventSelection;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

public final class StartNumberClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 goes back, 1 confirms or submits, and any other value asks about
     * disconnecting.
     */
    public final int type;

    public final SettingsEditProfileStartNumberFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                SettingsEditProfileStartNumberFragment fragment = this.fragment;
                KProperty<Object>[] kPropertyArr = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((NavController) fragment.args.getValue()).popBackStack();
                return;
            case 1:
                SettingsEditProfileStartNumberFragment fragment2 = this.fragment;
                KProperty<Object>[] kPropertyArr2 = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // areEqual treats a null inputValid like false, so the update branch runs until
                // the view model reports TRUE. After that, the same button only leaves the screen.
                if (Intrinsics.areEqual(fragment2.getViewModel().inputValid.getValue(), Boolean.TRUE)) {
                    ((NavController) fragment2.args.getValue()).popBackStack();
                } else {
                    ((AppCompatEditText) fragment2.getBinding().startNumberLayout.startNumberInput).clearFocus();
                    // Runs only when the input is not marked valid, after focus has left the
                    // number field.
                    fragment2.getViewModel().updateStartNumber();
                }
                return;
            default:
                SettingsEditProfileStartNumberFragment fragment3 = this.fragment;
                KProperty<Object>[] kPropertyArr3 = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                AlertDialogParams alertDialogParams = new AlertDialogParams(fragment3.requireContext(), 0);
                // The icon is tinted with the selected event's primary colour.
                alertDialogParams.setIcon(R.drawable.ic_link_broken, EventSelection.INSTANCE.getPrimaryColor());
                alertDialogParams.setTitle(R.string.profile_start_number_disconnect_dialog_title);
                alertDialogParams.setMessage(R.string.profile_start_number_disconnect_dialog_message);
                alertDialogParams.setPositiveButton(R.string.general_yes, new DisconnectStartNumberConfirmAction(fragment3));
                // The no button gets no action of its own.
                alertDialogParams.setNegativeButton(R.string.general_no);
                alertDialogParams.show();
                return;
        }
    }

    public StartNumberClickListener(SettingsEditProfileStartNumberFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
