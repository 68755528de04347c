/*
 * Binds the profile setup wizard screen from just four id lookups. The two pager fields and the
 * two indicator fields are filled from single lookups, so each pair shares one instance, and the
 * first missing id is reported in the exception.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.mylaps.eventapp.fivekada.R;
import com.rd.PageIndicatorView;

/**
 * Binding of fragment_profile_setup: back, the start-number info link, the wizard's pages and their indicator. Pager and indicator are bound under both names the wizard's code reads them by.
 */
public final class FragmentProfileSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    /**
     * Found through R.id.pagerIndicator; there is no lookup by a pageIndicator id, and this is the
     * same object as pagerIndicator.
     */
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final PageIndicatorView pagerIndicator;
    @NonNull
    public final TextView startNumberInfo;
    /**
     * The same ViewPager2 as pager, so an adapter or page callback set through either name applies
     * to both.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentProfileSetupBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager2 pager, @NonNull PageIndicatorView pagerIndicator, @NonNull TextView startNumberInfo, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.startNumberInfo = startNumberInfo;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupBinding bind(@NonNull View rootView) {
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            // This single lookup fills both indicator parameters below.
            id = R.id.pagerIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.startNumberInfo;
                    TextView startNumberInfo = ViewBindings.findChildViewById(rootView, id);
                    if (startNumberInfo != null) {
                        // Each shared lookup is passed twice, matching the constructor order:
                        // indicator in second and fourth place, pager in third and last.
                        return new FragmentProfileSetupBinding((LinearLayout) rootView, back, pageIndicator, pager, pageIndicator, startNumberInfo, pager);
                    }
                }
            }
        }
        // For example, if back and the indicator are found but R.id.pager is missing, id still
        // equals R.id.pager and the message names it; startNumberInfo is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

