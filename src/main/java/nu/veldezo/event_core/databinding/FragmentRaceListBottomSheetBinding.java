/*
 * Binds the race-list bottom sheet's view tree, which needs only the list, found as a child of the
 * root by ID.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_race_list_bottom_sheet layout: the list of races.
 */
public final class FragmentRaceListBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Private; built only by bind, after the list is found.
     */
    private FragmentRaceListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRaceListBottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        // A missing list throws at once with the ID's resource name. The root's cast to
        // LinearLayout happens only after the list is found.
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentRaceListBottomSheetBinding((LinearLayout) rootView, recycler);
    }
}
