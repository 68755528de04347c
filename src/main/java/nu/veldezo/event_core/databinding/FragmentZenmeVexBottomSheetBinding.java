/*
 * Binds the selfie-actions sheet, whose whole layout is a single RecyclerView. inflate builds it
 * from R.layout.fragment_selfie_action_bottom_sheet and passes the view to bind, which checks only
 * for null and casts, with no child lookup.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_selfie_action_bottom_sheet.xml, the selfie-actions sheet: its root is the list.
 */
public final class FragmentZenmeVexBottomSheetBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * The same object as rootView, because bind passes one list for both.
     */
    @NonNull
    public final RecyclerView recycler;

    public FragmentZenmeVexBottomSheetBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZenmeVexBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_selfie_action_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZenmeVexBottomSheetBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView recycler = (RecyclerView) rootView;
        return new FragmentZenmeVexBottomSheetBinding(recycler, recycler);
    }
}
