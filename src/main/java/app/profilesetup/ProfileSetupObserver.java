/*
 * Observes three streams for ProfileSetupFragment, chosen by observerType. Type 0 receives a
 * Profile and installs a new pager adapter. Type 1 receives a page index and moves the pager, the
 * page indicator and the button visibility to it. Any other value receives a Boolean and finishes
 * setup. Type 1 relies on type 0 having run first, because each page is checked against the
 * installed adapter's count and the start-number check uses the adapter saved on the fragment.
 */
package app.profilesetup;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;

public final class ProfileSetupObserver implements Observer {
    public final int observerType;
    public final ProfileSetupFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0: {
                ProfileSetupFragment fragment = this.fragment;
                Profile profile = (Profile) obj;
                KProperty[] properties = ProfileSetupFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewPager2 viewPager2 = fragment.getBinding().viewPager;
                ProfileSetupAdapter profileSetupAdapter = new ProfileSetupAdapter(fragment, profile);
                // The adapter is kept on the fragment so the page branch can ask it which fragment
                // a page holds.
                fragment.viewPagerAdapter = profileSetupAdapter;
                // The indicator count follows the adapter's item count, so each new Profile
                // resizes the indicator.
                fragment.getBinding().pageIndicator.setCount(profileSetupAdapter.getItemCount());
                viewPager2.setAdapter(profileSetupAdapter);
                return;
            }
            case 1: {
                ProfileSetupFragment fragment = this.fragment;
                Integer page = (Integer) obj;
                KProperty[] properties = ProfileSetupFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(page, "page");
                int intValue = page.intValue();
                RecyclerView.Adapter adapter = fragment.getBinding().viewPager.getAdapter();
                boolean notFirstPage = false;
                // Pages at or past the item count are ignored, so with 3 pages, page 3 does
                // nothing. With no adapter the count is 0, so every page is ignored.
                if (intValue < (adapter != null ? adapter.getItemCount() : 0)) {
                    fragment.getBinding().pageIndicator.setSelection(page.intValue());
                    fragment.getBinding().viewPager.setCurrentItem(page.intValue());
                    View view = fragment.getBinding().back;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.back");
                    if (page.intValue() != 0) {
                        notFirstPage = true;
                    }
                    // Visibility 0 is VISIBLE and 8 is GONE, so the back button shows on every
                    // page except the first.
                    view.setVisibility(notFirstPage ? 0 : 8);
                    View view2 = fragment.getBinding().startNumberInfo;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.startNumberInfo");
                    ProfileSetupAdapter profileSetupAdapter2 = fragment.viewPagerAdapter;
                    // createFragment builds a fresh fragment just to test its type; the
                    // start-number info button shows only when that fragment is a
                    // ProfileSetupStartNumberFragment.
                    view2.setVisibility((profileSetupAdapter2 != null ? profileSetupAdapter2.createFragment(page.intValue()) : null) instanceof ProfileSetupStartNumberFragment ? 0 : 8);
                    return;
                }
                return;
            }
            default: {
                ProfileSetupFragment fragment = this.fragment;
                Boolean done = (Boolean) obj;
                KProperty[] properties = ProfileSetupFragment.bindingProperties;
                // The Boolean is never read, so any emission, true or false, first updates the
                // push token through MainViewModel and then pops the back stack.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((MainViewModel) fragment.mainViewModel.getValue()).updatePushToken();
                ((androidx.navigation.NavController) fragment.navigationHelper.getValue()).popBackStack();
                return;
            }
        }
    }

    public ProfileSetupObserver(ProfileSetupFragment profileSetupFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = profileSetupFragment;
    }
}
