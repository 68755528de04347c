/*
 * Wraps the units settings layout, giving typed access to its back image and recycler list. bind
 * looks up back and then recycler inside a labeled block. At the first null it breaks to a shared
 * exception; otherwise it constructs the binding.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_settings_units layout.
 */
public final class FragmentSettingsUnitsBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    private FragmentSettingsUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.back = back;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsUnitsBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the missing view: back if back is
        // absent, else recycler.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // Reached only when both views exist; a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentSettingsUnitsBinding((LinearLayout) rootView, back, recycler);
        }
        // Converts the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
