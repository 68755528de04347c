package app.dialogs;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

import functions.Disposable;

/**
 * Cancel handler that disposes a Disposable for kinds 0 to 2, or calls finish on the CaptureManager target's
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
     * Kind must be 0, 1 or 2 here, because any other value casts the Disposable to CaptureManager. These
     * three kinds behave the same, and a null disposable makes cancel a no-op.
     */
    public DialogCancelListener(Disposable disposable, int i) {
        this.kind = i;
        this.target = disposable;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) this.target;
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            case 1:
                Disposable disposable2 = (Disposable) this.target;
                if (disposable2 != null) {
                    disposable2.dispose();
                    return;
                }
                return;
            case 2:
                Disposable disposable3 = (Disposable) this.target;
                if (disposable3 != null) {
                    disposable3.dispose();
                    return;
                }
                return;
            default:
                ((CaptureManager) this.target).a.finish();
                return;
        }
    }
}
