/*
 * Carries the country list screen's ConstraintLayout root, close button, list and toolbar, set
 * once through the public constructor. getRoot is the only method and returns the private root.
 */
package nu.veldezo.event_core.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;

/**
 * Binding of the fragment_country_list layout; CountryListBindingFactory looks its views up.
 */
public final class FragmentCountryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EventActionButton close;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Nothing here checks that the four views come from one layout. The fields are final, so each
     * new set of views needs a new binding.
     */
    public FragmentCountryListBinding(@NonNull ConstraintLayout rootView, @NonNull EventActionButton close, @NonNull RecyclerView recycler, @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
