/*
 * Handles two clicks on ProfileSetupFragment, chosen by actionType. Type 0 steps the setup pager
 * back one page through the view model. Any other value opens the start-number info sheet through
 * ViewUtils.navigateSafely.
 */
package app.profilesetup;

import android.view.View;

import app.navigation.ViewUtils;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;

public final class ProfileSetupNavigationListener implements View.OnClickListener {
    public final int actionType;
    public final ProfileSetupFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                ProfileSetupFragment fragment = this.fragment;
                KProperty[] properties = ProfileSetupFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int currentItem = fragment.getBinding().viewPager.getCurrentItem();
                // On the first page nothing happens. Otherwise the view model is asked for the
                // previous page, e.g. item 2 asks for page 1; the pager itself is not moved here.
                if (currentItem != 0) {
                    fragment.getViewModel().setPage(currentItem - 1);
                    return;
                }
                return;
            }
            default: {
                ProfileSetupFragment fragment = this.fragment;
                KProperty[] properties = ProfileSetupFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // navigateSafely skips the call when the current destination is already the
                // target, so a second tap does not open the sheet again.
                ViewUtils.navigateSafely((androidx.navigation.NavController) fragment.navigationHelper.getValue(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_startNumberInfoBottomSheetFragment));
                return;
            }
        }
    }

    public ProfileSetupNavigationListener(ProfileSetupFragment profileSetupFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = profileSetupFragment;
    }
}
