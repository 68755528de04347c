/*
 * View binding of the forgot-password activity layout, whose only view is the root
 * FragmentContainerView that hosts the screen's fragment.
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
 * View binding of activity_forgot_password.xml: the container of the screen's fragment.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;



    public ActivityForgotPasswordBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the layout root and not the
        // parent. It is attached afterwards only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // The cast succeeds only when the layout's top view is a FragmentContainerView. Otherwise
        // it throws ClassCastException.
        return new ActivityForgotPasswordBinding((FragmentContainerView) rootView);
    }

    private static ActivityForgotPasswordBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
