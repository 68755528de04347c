package app.dialogs;

import android.content.DialogInterface;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Cancel handler that invokes a Function0 for kinds 0 to 2, or finishes the scanner activity for kind 3.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(Activity activity) {
        // The scanner's activity (CaptureManager keeps its own private) always sets kind 3, which
        // reaches the default branch.
        this.kind = 3;
        this.target = activity;
    }

    /**
     * Kind must be 0, 1 or 2 here, because any other value casts the Function0 to Activity. These
     * three kinds behave the same, and a null function makes cancel a no-op.
     */
    public DialogCancelListener(Function0 disposable, int i) {
        this.kind = i;
        this.target = disposable;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Function0 disposable = (Function0) this.target;
                if (disposable != null) {
                    disposable.invoke();
                    return;
                }
                return;
            case 1:
                Function0 disposable2 = (Function0) this.target;
                if (disposable2 != null) {
                    disposable2.invoke();
                    return;
                }
                return;
            case 2:
                Function0 disposable3 = (Function0) this.target;
                if (disposable3 != null) {
                    disposable3.invoke();
                    return;
                }
                return;
            default:
                ((Activity) this.target).finish();
                return;
        }
    }
}
