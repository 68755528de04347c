/*
 * Wraps the features settings layout, exposing its back image and recycler list as typed fields.
 * bind looks up back and then recycler with nested ifs, and constructs the binding only when both
 * exist. Otherwise it throws an exception naming the id that was not found.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_settings_features layout.
 */
public final class FragmentSettingsFeaturesBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recycler;

    private FragmentSettingsFeaturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView recycler) {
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
    public static FragmentSettingsFeaturesBinding bind(@NonNull View rootView) {
        // id changes to recycler's id only after back is found, so a missing back is reported even
        // if recycler is absent too.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new FragmentSettingsFeaturesBinding((LinearLayout) rootView, back, recycler);
            }
        }
        // The message carries the package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
