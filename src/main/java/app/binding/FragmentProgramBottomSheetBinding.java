/*
 * Wraps an inflated program bottom-sheet view so callers reach its loader, content area and race
 * list as typed fields. bind is the only way in: it takes the root, looks up the three children by
 * id in a fixed order and throws at the first one it cannot find. The root fills two fields, root
 * and container, so both name one view.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_program_bottom_sheet, as the view-binding tool generates it.
 */
public final class FragmentProgramBottomSheetBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final View content;

    @NonNull
    public final RecyclerView raceRecycler;

    public FragmentProgramBottomSheetBinding(@NonNull View root, @NonNull ViewGroup container, @NonNull ProgressBar loader, @NonNull View content, @NonNull RecyclerView raceRecycler) {
        this.root = root;
        this.container = container;
        this.loader = loader;
        this.content = content;
        this.raceRecycler = raceRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProgramBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The container is the layout's root.
        ViewGroup container = (ViewGroup) rootView;
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        // A missing view stops binding at once. The message carries that id's resource name, for
        // example the loader's, and the later lookups never run.
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.raceRecycler;
        RecyclerView raceRecycler = ViewBindings.findChildViewById(rootView, id);
        if (raceRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootView goes in as both root and container, so getRoot() and container return the same
        // object.
        return new FragmentProgramBottomSheetBinding((View) rootView, container, loader, content, raceRecycler);
    }
}
