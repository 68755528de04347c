/*
 * Reacts to LiveData emissions for the image setup fragment, with one class standing in for
 * several observers. The index chosen at construction picks which branch of onChanged runs and how
 * the emitted value is cast. Depending on the branch, it shows the photo dialog, advances setup
 * through the setup view model, or writes title, description and button texts into the fragment's
 * binding. To build those texts it reads the pending permission request, the selected role and the
 * event name.
 */
package app.profilesetup;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.event.EventSelection;

import com.mylaps.eventapp.fivekada.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;

public final class ProfileSetupImageObserver<T> implements Observer<T> {
    /**
     * Picks the branch in onChanged and so the expected value type: 0 and 1 take Booleans, while 2
     * and above take Integer string resource ids.
     */
    public final int index;
    public final ProfileSetupImageFragment fragment;

    public ProfileSetupImageObserver(ProfileSetupImageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T obj) {
        // Fallback text: branches 2 and 3 write it unchanged when the emitted resource id is null,
        // which clears the view.
        String str = "";
        switch (this.index) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                // Any emission shows the photo dialog; the Boolean's value is not consulted.
                profileSetupImageFragment.getPhotoDialog().show();
                return;
            case 1:
                ProfileSetupImageFragment profileSetupImageFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                ProfileSetupImageFragment.Companion companion2 = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment2, "this$0");
                // Advances setup via connect, passing whether this fragment is the last page.
                profileSetupImageFragment2.getSetupViewModel().connect(profileSetupImageFragment2.isLastPage());
                return;
            case 2:
                ProfileSetupImageFragment profileSetupImageFragment3 = this.fragment;
                Integer num = (Integer) obj;
                ProfileSetupImageFragment.Companion companion3 = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment3, "this$0");
                TextView textView = profileSetupImageFragment3.getBinding().title;
                if (num != null) {
                    String permissionRequest = profileSetupImageFragment3.getViewModel().mutablePermissionRequest.getValue();
                    // A null or empty permission request gives a numbered title, for example page
                    // 2 with a title resource reading "Photo" becomes "2. Photo".
                    if (permissionRequest == null || permissionRequest.length() == 0) {
                        str = String.format("%d. %s", Arrays.copyOf(new Object[]{Integer.valueOf(profileSetupImageFragment3.getPageNumber()), profileSetupImageFragment3.getString(num.intValue())}, 2));
                        Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    } else {
                        Profile profile = profileSetupImageFragment3.getViewModel().role.getValue();
                        if (profile != null) {
                            String name = profile.getName();
                            if (name != null) {
                                str = name;
                            }
                        }
                        // With a pending request, the resource is a format string filled with the
                        // selected role's name, or with an empty string when the role or its name
                        // is null.
                        str = profileSetupImageFragment3.getString(num.intValue(), str);
                        Intrinsics.checkNotNullExpressionValue(str, "{\n                    ge\u2026 ?: \"\")\n                }");
                    }
                }
                textView.setText(str);
                return;
            case 3:
                ProfileSetupImageFragment profileSetupImageFragment4 = this.fragment;
                Integer num2 = (Integer) obj;
                ProfileSetupImageFragment.Companion companion4 = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment4, "this$0");
                String eventName = EventSelection.getEventName();
                // An empty event name is treated like a missing one, so the app name fills the
                // description format instead.
                if (!(eventName.length() > 0)) {
                    eventName = null;
                }
                if (eventName == null) {
                    eventName = profileSetupImageFragment4.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(eventName, "getString(R.string.app_name)");
                }
                TextView textView2 = profileSetupImageFragment4.getBinding().description;
                if (num2 != null) {
                    str = profileSetupImageFragment4.getString(num2.intValue(), eventName);
                }
                textView2.setText(str);
                return;
            case 4:
                ProfileSetupImageFragment profileSetupImageFragment5 = this.fragment;
                Integer num3 = (Integer) obj;
                ProfileSetupImageFragment.Companion companion5 = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment5, "this$0");
                EventButton eventButton = profileSetupImageFragment5.getBinding().actionButton;
                // The resource id must be non-null; a null emission throws here before the button
                // is touched.
                Intrinsics.checkNotNullExpressionValue(num3, "res");
                eventButton.setText(num3.intValue());
                EventButton eventButton2 = profileSetupImageFragment5.getBinding().actionButton;
                String pendingRequest = profileSetupImageFragment5.getViewModel().mutablePermissionRequest.getValue();
                // The camera icon appears only when the permission request is null. Unlike branch
                // 2, an empty string counts as pending here and removes the icon.
                eventButton2.setIcon(pendingRequest == null ? Integer.valueOf((int) R.drawable.ic_camera) : null);
                return;
            default:
                // Index 5 and above set the secondary button's text from the emitted resource id,
                // which must be non-null.
                ProfileSetupImageFragment profileSetupImageFragment6 = this.fragment;
                Integer num4 = (Integer) obj;
                ProfileSetupImageFragment.Companion companion6 = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment6, "this$0");
                EventButton eventButton3 = profileSetupImageFragment6.getBinding().secondaryButton;
                Intrinsics.checkNotNullExpressionValue(num4, "res");
                eventButton3.setText(num4.intValue());
                return;
        }
    }
}
