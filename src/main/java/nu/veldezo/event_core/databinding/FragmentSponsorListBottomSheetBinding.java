/*
 * Binds the sponsor-list bottom sheet: a loader and the sponsor list under the given root. bind
 * nests the two lookups and falls through to a single throw when either is missing.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_sponsor_list_bottom_sheet, as the view-binding tool generates it.
 */
public final class FragmentSponsorListBottomSheetBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RecyclerView sponsorRecycler;

    public FragmentSponsorListBottomSheetBinding(@NonNull View root, @NonNull ProgressBar loader,
            @NonNull RecyclerView sponsorRecycler) {
        this.root = root;
        this.loader = loader;
        this.sponsorRecycler = sponsorRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSponsorListBottomSheetBinding bind(@NonNull View rootView) {
        // id starts at loader and changes only once the loader is found, so the shared throw names
        // whichever lookup failed: a missing loader reports id/loader, a present loader with no
        // list reports id/sponsorRecycler.
        int id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader != null) {
            id = R.id.sponsorRecycler;
            RecyclerView sponsorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sponsorRecycler != null) {
                // The root is stored as given, without a cast.
                return new FragmentSponsorListBottomSheetBinding(rootView, loader, sponsorRecycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
