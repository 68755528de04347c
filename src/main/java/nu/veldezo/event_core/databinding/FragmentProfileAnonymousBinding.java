/*
 * Binds the signed-out profile layout. bind looks up five children in nested null checks and
 * returns a binding only when all of them exist; otherwise it throws, naming the first id that was
 * missing. The constructor stores the views, and getRoot returns the LinearLayout root.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mylaps.eventapp.fivekada.R;
import com.rd.PageIndicatorView;

/**
 * Binding of fragment_profile_anonymous: log in, settings, the tour pager with its indicator, and
 * create account.
 */
public final class FragmentProfileAnonymousBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button createAccountButton;
    @NonNull
    public final TextView login;
    @NonNull
    public final ViewPager2 pager;
    /**
     * An indicator view type from the com.rd library. This class only looks it up and does nothing
     * to link it to pager.
     */
    @NonNull
    public final PageIndicatorView pagerIndicator;
    @NonNull
    public final Button settings;

    private FragmentProfileAnonymousBinding(@NonNull LinearLayout rootView, @NonNull Button createAccountButton,
            @NonNull TextView login, @NonNull ViewPager2 pager, @NonNull PageIndicatorView pagerIndicator,
            @NonNull Button settings) {
        this.rootView = rootView;
        this.createAccountButton = createAccountButton;
        this.login = login;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileAnonymousBinding bind(@NonNull View rootView) {
        // Checks run createAccountButton, login, pager, pagerIndicator, settings. id is set before
        // each one, so it names the view being sought.
        int id = R.id.createAccountButton;
        Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
        if (createAccountButton != null) {
            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login != null) {
                id = R.id.pager;
                // For example, if pager is absent, id is R.id.pager when the nested ifs unwind.
                // The message names pager, and pagerIndicator and settings are never searched.
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.pagerIndicator;
                    PageIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (pagerIndicator != null) {
                        id = R.id.settings;
                        Button settings = ViewBindings.findChildViewById(rootView, id);
                        if (settings != null) {
                            // The root is cast to LinearLayout, so a root of another type fails
                            // with ClassCastException.
                            return new FragmentProfileAnonymousBinding((LinearLayout) rootView, createAccountButton,
                                    login, pager, pagerIndicator, settings);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
