/*
 * Reacts to four Boolean LiveData streams of the share result screen, chosen by kind. Kind 0 pops
 * the back stack on each emission and kind 1 toggles the loading overlay. Kinds 2 and 3 navigate
 * to a selfie destination on each emission. Only kind 1 reads the emitted value, so the others act
 * even when it is false.
 */
package app.share;

import android.view.View;

import androidx.lifecycle.Observer;

import app.navigation.ViewUtils;

import androidx.navigation.ActionOnlyNavDirections;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.share_result.ShareResultFragment;

public final class ShareResultObserver implements Observer {
    public final int kind;
    public final ShareResultFragment fragment;

    public ShareResultObserver(ShareResultFragment shareResultFragment, int i) {
        this.kind = i;
        this.fragment = shareResultFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A non-Boolean value throws at the cast in every branch, even those that do not use it.
        switch (this.kind) {
            case 0:
                ShareResultFragment this$0 = this.fragment;
                Boolean isLoading = (Boolean) obj;
                KProperty[] kPropertyArr = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getNavController().popBackStack();
                return;
            case 1:
                ShareResultFragment this$02 = this.fragment;
                Boolean isLoading2 = (Boolean) obj;
                KProperty[] kPropertyArr2 = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View view = this$02.getBinding().raceLoadingOverlay;
                Intrinsics.checkNotNullExpressionValue(view, "binding.raceLoadingOverlay");
                Intrinsics.checkNotNullExpressionValue(isLoading2, "loading");
                // 0 is View.VISIBLE and 8 is View.GONE; a null value fails the check above.
                view.setVisibility(isLoading2.booleanValue() ? 0 : 8);
                return;
            case 2:
                ShareResultFragment this$03 = this.fragment;
                Boolean hasFacePic = (Boolean) obj;
                KProperty[] kPropertyArr3 = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // ActionOnlyNavDirections carries only the action id, with no arguments bundle.
                ViewUtils.navigateSafely(this$03.getNavController(), new ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment));
                return;
            default:
                ShareResultFragment this$04 = this.fragment;
                Boolean hasFacePic2 = (Boolean) obj;
                KProperty[] kPropertyArr4 = ShareResultFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Values other than 0 to 2 all lead here, to the selfie action.
                ViewUtils.navigateSafely(this$04.getNavController(), new ActionOnlyNavDirections(R.id.action_global_selfie));
                return;
        }
    }
}
