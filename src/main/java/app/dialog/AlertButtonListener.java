/*
 * Handles clicks on a custom alert dialog's buttons, with one listener instance per button,
 * identified by which. Each click looks up the matching DialogInterface listener stored on the
 * AlertDialogParams. If one is set, it is called with the dialog and a button code, and the dialog
 * is dismissed afterwards in every case. The positive and negative buttons report the platform
 * codes -1 and -2, the first extra button reports a fixed 0, and the second and third report codes
 * held on the params.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertButtonListener implements View.OnClickListener {

    /**
     * Button slot: 0 is the first extra button, 1 the second, 2 the third, 3 negative; any other
     * value is treated as positive.
     */
    public final int which;
    public final AlertDialogParams params;
    /**
     * Passed to the callback as the DialogInterface argument, then dismissed once the callback
     * returns.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public AlertButtonListener(AlertDialogParams alertDialogParams, androidx.appcompat.app.AlertDialog alertDialog, int which) {
        this.which = which;
        this.params = alertDialogParams;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                AlertDialogParams alertDialogParams = this.params;
                androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogParams, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                DialogInterface.OnClickListener onClickListener = alertDialogParams.firstListener;
                // A missing listener is allowed; the click then only closes the dialog.
                if (onClickListener != null) {
                    onClickListener.onClick(alertDialog, 0);
                }
                // Dismissal runs after the callback, so the callback still receives a dialog that
                // has not yet been dismissed.
                alertDialog.dismiss();
                return;
            case 1:
                AlertDialogParams alertDialogParams2 = this.params;
                androidx.appcompat.app.AlertDialog alertDialog2 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogParams2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog2, "$alertDialog");
                DialogInterface.OnClickListener onClickListener2 = alertDialogParams2.secondListener;
                if (onClickListener2 != null) {
                    // Unlike the first button, the code passed here comes from params.secondWhich
                    // rather than a constant, so the receiver sees whatever value was configured
                    // for this button.
                    onClickListener2.onClick(alertDialog2, alertDialogParams2.secondWhich);
                }
                alertDialog2.dismiss();
                return;
            case 2:
                AlertDialogParams alertDialogParams3 = this.params;
                androidx.appcompat.app.AlertDialog alertDialog3 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogParams3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog3, "$alertDialog");
                DialogInterface.OnClickListener onClickListener3 = alertDialogParams3.thirdListener;
                if (onClickListener3 != null) {
                    // Same pattern as the second button, using thirdWhich as the reported code.
                    onClickListener3.onClick(alertDialog3, alertDialogParams3.thirdWhich);
                }
                alertDialog3.dismiss();
                return;
            case 3:
                AlertDialogParams alertDialogParams4 = this.params;
                androidx.appcompat.app.AlertDialog alertDialog4 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogParams4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog4, "$alertDialog");
                DialogInterface.OnClickListener onClickListener4 = alertDialogParams4.negativeListener;
                if (onClickListener4 != null) {
                    // -2 equals DialogInterface.BUTTON_NEGATIVE, so handlers written for standard
                    // dialogs recognise this button.
                    onClickListener4.onClick(alertDialog4, -2);
                }
                alertDialog4.dismiss();
                return;
            default:
                AlertDialogParams alertDialogParams5 = this.params;
                androidx.appcompat.app.AlertDialog alertDialog5 = this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialogParams5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog5, "$alertDialog");
                DialogInterface.OnClickListener onClickListener5 = alertDialogParams5.positiveListener;
                if (onClickListener5 != null) {
                    // -1 equals DialogInterface.BUTTON_POSITIVE. This branch also catches any
                    // which value outside 0 to 3.
                    onClickListener5.onClick(alertDialog5, -1);
                }
                alertDialog5.dismiss();
                return;
        }
    }
}
