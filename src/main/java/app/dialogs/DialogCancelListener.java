package app.dialogs;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

import kotlin.jvm.functions.Function0;

/**
 * Cancel handler that invokes a Function0 for kinds 0 to 2, or calls finish on the CaptureManager target's
 * field a for kind 3.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(CaptureManager captureManager) {
        // The CaptureManager constructor always sets kind 3, which reaches the default branch.
        this.kind = 3;
        this.target = captureManager;
    }

    /**
     * Kind must be 0, 1 or 2 here, because any other value casts the Function0 to CaptureManager. These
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
                ((CaptureManager) this.target).a.finish();
                return;
        }
    }
}
