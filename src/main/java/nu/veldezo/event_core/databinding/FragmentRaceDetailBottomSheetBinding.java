/*
 * Builds the race-detail bottom sheet's binding, either by inflating its layout or by binding an
 * already inflated tree. bind walks a labelled block that looks up nine child views in a fixed
 * order. The first null breaks out of the block with id still holding that view's ID, and the code
 * after the block throws with its resource name. The sheet's root is cast to LinearLayout and
 * stored as both rootView and bottomSheet.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_race_detail_bottom_sheet layout: the race title, its participant counts and length, the register or find-participants button and the POI list.
 */
public final class FragmentRaceDetailBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Always the same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView femaleValue;

    @NonNull
    public final TextView lengthSubtitle;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final TextView maleValue;

    @NonNull
    public final TextView overallValue;

    @NonNull
    public final LinearLayout poiContainer;

    @NonNull
    public final RecyclerView poiRecycler;

    @NonNull
    public final TextView title;

    /**
     * Private: bind is the only way to build one, so each field is non-null when the constructor
     * runs.
     */
    private FragmentRaceDetailBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull LinearLayout bottomSheet,
            @NonNull TextView femaleValue,
            @NonNull TextView lengthSubtitle,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull TextView maleValue,
            @NonNull TextView overallValue,
            @NonNull LinearLayout poiContainer,
            @NonNull RecyclerView poiRecycler,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomSheet = bottomSheet;
        this.femaleValue = femaleValue;
        this.lengthSubtitle = lengthSubtitle;
        this.loadingIndicator = loadingIndicator;
        this.maleValue = maleValue;
        this.overallValue = overallValue;
        this.poiContainer = poiContainer;
        this.poiRecycler = poiRecycler;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRaceDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRaceDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout parameters from it, but always inflates unattached
        // and then adds the root itself. When attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_race_detail_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentRaceDetailBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each break below leaves this block and falls to the throw; the normal path returns from
        // inside it.
        missingId:
        {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = (LinearLayout) rootView; // the layout's root, which findChildViewById does not look at
            id = R.id.femaleValue;
            TextView femaleValue = ViewBindings.findChildViewById(rootView, id);
            if (femaleValue == null) break missingId;
            id = R.id.lengthSubtitle;
            TextView lengthSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (lengthSubtitle == null) break missingId;
            id = R.id.loadingIndicator;
            CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) break missingId;
            id = R.id.maleValue;
            TextView maleValue = ViewBindings.findChildViewById(rootView, id);
            if (maleValue == null) break missingId;
            id = R.id.overallValue;
            TextView overallValue = ViewBindings.findChildViewById(rootView, id);
            if (overallValue == null) break missingId;
            id = R.id.poiContainer;
            LinearLayout poiContainer = ViewBindings.findChildViewById(rootView, id);
            if (poiContainer == null) break missingId;
            id = R.id.poiRecycler;
            RecyclerView poiRecycler = ViewBindings.findChildViewById(rootView, id);
            if (poiRecycler == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // Reached only after all nine lookups are non-null. The cast to LinearLayout was
            // already made for bottomSheet, so rootView and bottomSheet are one object.
            return new FragmentRaceDetailBottomSheetBinding((LinearLayout) rootView, actionButton, bottomSheet, femaleValue, lengthSubtitle, loadingIndicator, maleValue, overallValue, poiContainer, poiRecycler, title);
        }
        // id is the one whose lookup returned null. For example, if femaleValue is absent, id is
        // R.id.femaleValue and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
