/*
 * The kind selects the action. Kind 1 needs both a current participant and a map object, and the
 * click does nothing if either is missing. The default kind hands work to the view model's
 * coroutine scope instead of doing it on the click thread.
 */
package app.share;

import android.view.View;


import java.util.Objects;

import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import snapshot.SnapshotShareCallback;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;

/**
 * Click handler for the share result screen. Kind 0 calls getNavController().popBackStack(), 1 takes a map
 * snapshot, and any other kind launches the selfie coroutine.
 */
public final class ShareResultClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all reach the default branch.
     */
    public final int kind;
    public final ShareResultFragment fragment;

    public ShareResultClickListener(ShareResultFragment shareResultFragment, int i) {
        this.kind = i;
        this.fragment = shareResultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShareResultFragment this$0 = this.fragment;
                KProperty[] kPropertyArr = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getNavController().popBackStack();
                return;
            case 1:
                ShareResultFragment this$02 = this.fragment;
                KProperty[] kPropertyArr2 = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Read at click time, so a click before the view model has posted a participant
                // does nothing.
                Participant value = this$02.getViewModel().participant.getValue();
                if (value != null) {
                    GoogleMap mapWrapper = this$02.mapWrapper;
                    if (mapWrapper != null) {
                        SnapshotShareCallback callback = new SnapshotShareCallback(this$02, value);
                        // The snapshot is taken asynchronously; SnapshotShareCallback receives the
                        // bitmap later with the fragment and the participant captured now.
                        mapWrapper.snapshot(callback);
                    }
                }
                return;
            default:
                ShareResultFragment this$03 = this.fragment;
                KProperty[] kPropertyArr3 = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ShareResultViewModel viewModel = this$03.getViewModel();
                Objects.requireNonNull(viewModel);
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared; DEFAULT start schedules it at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelfieClickedCoroutine(viewModel, null));
                return;
        }
    }
}
