/*
 * Binds fragment_profile_setup_notifications from an inflated root: bind finds the next button,
 * the title and the updates container under the root, then the general and live-tracking rows
 * inside that container, and wraps the container and rows in an ItemContainerBinding. The private
 * constructor stores that one ItemContainerBinding as both updatesContainer and notifications.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.components.EventButton;

/**
 * Binding of fragment_profile_setup_notifications: title, the two update rows (general, live
 * tracking) and the next button. The rows' container is bound under both names the page's code
 * reads it by (updatesContainer, notifications).
 */
public final class FragmentProfileSetupNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EventButton nextButton;
    @NonNull
    public final ItemContainerBinding notifications;
    @NonNull
    public final TextView title;
    @NonNull
    public final ItemContainerBinding updatesContainer;

    private FragmentProfileSetupNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull EventButton nextButton, @NonNull TextView title,
            @NonNull ItemContainerBinding updatesContainer) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        // notifications and updatesContainer refer to the same ItemContainerBinding, so either
        // name reaches the same rows.
        this.notifications = updatesContainer;
        this.title = title;
        this.updatesContainer = updatesContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileSetupNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nextButton;
            EventButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The container must be found before the rows, because the next two lookups search
            // inside it rather than the whole root.
            id = R.id.updatesContainer;
            LinearLayout updatesContainer = ViewBindings.findChildViewById(rootView, id);
            if (updatesContainer == null) {
                break missingId;
            }
            id = R.id.generalUpdates;
            // Searching updatesContainer instead of rootView means a view with this id elsewhere
            // in the layout is not picked up.
            View generalUpdates = ViewBindings.findChildViewById(updatesContainer, id);
            if (generalUpdates == null) {
                break missingId;
            }
            id = R.id.liveTrackingUpdates;
            View liveTrackingUpdates = ViewBindings.findChildViewById(updatesContainer, id);
            if (liveTrackingUpdates == null) {
                break missingId;
            }
            // Each row view goes through SettingsItemBinding.bind; anything that call throws
            // passes out of this method, past the message built below.
            return new FragmentProfileSetupNotificationsBinding((LinearLayout) rootView, nextButton, title,
                    new ItemContainerBinding(updatesContainer, SettingsItemBinding.bind(generalUpdates),
                            SettingsItemBinding.bind(liveTrackingUpdates)));
        }
        // Reached only by a break, with id set to the failed lookup; e.g. with liveTrackingUpdates
        // absent inside the container, the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
