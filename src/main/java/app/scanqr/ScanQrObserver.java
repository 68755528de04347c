/*
 * Observes two LiveData streams for the QR scan screen, chosen by kind. Kind 0 shows or hides the
 * loading overlay from a Boolean. Any other kind takes a Participant, publishes its id as a
 * fragment result under "extra_participant_id" and leaves the screen.
 */
package app.scanqr;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.qr.ScanQrFragment;

import kotlin.reflect.KProperty;

import kotlin.Pair;

import androidx.fragment.app.FragmentKt;

public final class ScanQrObserver implements Observer {
    /**
     * Only 0 is special; every other value is treated as the participant observer, so each
     * observer must be registered on the matching LiveData or the cast fails.
     */
    public final int kind;
    public final ScanQrFragment fragment;

    public ScanQrObserver(ScanQrFragment scanQrFragment, int i) {
        this.kind = i;
        this.fragment = scanQrFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ScanQrFragment this$0 = this.fragment;
                Boolean isLoading = (Boolean) obj;
                KProperty[] kPropertyArr = ScanQrFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View view = this$0.getBinding().loadingOverlay;
                Intrinsics.checkNotNullExpressionValue(view, "binding.loadingOverlay");
                Intrinsics.checkNotNullExpressionValue(isLoading, "loading");
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden overlay takes no layout space.
                // A null value fails the check above.
                view.setVisibility(isLoading.booleanValue() ? 0 : 8);
                return;
            default:
                ScanQrFragment this$02 = this.fragment;
                Participant participant = (Participant) obj;
                KProperty[] kPropertyArr2 = ScanQrFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The participant id goes out under "request_scanned_qr" before getHelper().popBackStack()
                // runs. A null participant throws here.
                FragmentKt.setFragmentResult(this$02, "request_scanned_qr", BundleKt.bundleOf(new Pair("extra_participant_id", participant.getId())));
                this$02.getHelper().popBackStack();
                return;
        }
    }
}
