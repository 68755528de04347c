/*
 * Runs when one of the custom dialog's buttons is clicked. The kind chosen at construction picks
 * one listener field on the params object. That listener is called with the dialog and a button
 * code, and then the dialog is dismissed. The listener fields are read at click time, not copied
 * when the listener is built, so a listener assigned to the params after construction still runs.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.AlertDialogParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the custom dialog buttons. Kind picks which listener from the params runs: 0,
 * 1 and 2 the first, second and third option (given its index), 3 cancel, anything else positive.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the handler. Any value outside 0 to 3 reaches the default branch, so a
     * wrong kind silently acts as the positive button rather than failing.
     */
    public final int kind;
    public final AlertDialogParams builder;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialogParams alertDialogParams, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.builder = alertDialogParams;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertDialogParams this$0 = this.builder;
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialogInterface.OnClickListener onClickListener = this$0.firstOptionListener;
                if (onClickListener != null) {
                    // Option buttons pass their own index as the code, so one listener shared by
                    // all three options can tell them apart by that argument.
                    onClickListener.onClick(dialog, 0);
                }
                // Dismiss runs even when no listener is set, so a button with a null listener
                // still closes the dialog.
                dialog.dismiss();
                return;
            case 1:
                AlertDialogParams this$02 = this.builder;
                AlertDialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DialogInterface.OnClickListener onClickListener2 = this$02.secondOptionListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(dialog2, 1);
                }
                dialog2.dismiss();
                return;
            case 2:
                AlertDialogParams this$03 = this.builder;
                AlertDialog dialog3 = this.dialog;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                DialogInterface.OnClickListener onClickListener3 = this$03.thirdOptionListener;
                if (onClickListener3 != null) {
                    onClickListener3.onClick(dialog3, 2);
                }
                dialog3.dismiss();
                return;
            case 3:
                AlertDialogParams this$04 = this.builder;
                AlertDialog dialog4 = this.dialog;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                DialogInterface.OnClickListener onClickListener4 = this$04.cancelListener;
                if (onClickListener4 != null) {
                    // -2 is the value of DialogInterface.BUTTON_NEGATIVE, which lets a listener
                    // also used for framework dialogs treat this as a negative click.
                    onClickListener4.onClick(dialog4, -2);
                }
                dialog4.dismiss();
                return;
            default:
                AlertDialogParams this$05 = this.builder;
                AlertDialog dialog5 = this.dialog;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                DialogInterface.OnClickListener onClickListener5 = this$05.positiveListener;
                if (onClickListener5 != null) {
                    // -1 is the value of DialogInterface.BUTTON_POSITIVE.
                    onClickListener5.onClick(dialog5, -1);
                }
                dialog5.dismiss();
                return;
        }
    }
}
