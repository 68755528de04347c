/*
 * View binding of the login activity layout. Its root is the FragmentContainerView, and there are
 * no child views to find.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of activity_login.xml: the container of the screen's fragment.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;



    public ActivityLoginBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false yields the layout root, with the parent's layout params applied.
        // addView below then attaches it when asked, so bind always receives the root rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A root of any type other than FragmentContainerView throws ClassCastException here.
        return new ActivityLoginBinding((FragmentContainerView) rootView);
    }

    private static ActivityLoginBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
