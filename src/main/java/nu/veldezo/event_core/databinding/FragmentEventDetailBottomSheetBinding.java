/*
 * Gives typed access to the event detail sheet: a NestedScrollView root and thirty child views,
 * among them images, texts, two lists, a map container, a Flow of sports and a footer button.
 * inflate builds the view tree from the layout and hands it straight to bind. bind looks up each
 * child below the root in a fixed order and either returns a full binding or throws a
 * NullPointerException naming the first child it could not find. The constructor is private and
 * only stores what bind passes, so every binding made outside the class comes from bind, directly
 * or through inflate.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.event_core.components.EventButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_event_detail_bottom_sheet layout: the event's header, route map, sports, description, links,
 * races, followed participants and the footer with its action button.
 */
public final class FragmentEventDetailBottomSheetBinding implements ViewBinding {
    /**
     * The same view bind received, cast to NestedScrollView; kept private and handed out through
     * getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView favorite;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bullet;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView badge;

    /**
     * A FrameLayout that only provides a slot in the sheet; nothing in this class puts content
     * into it.
     */
    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final MaterialButton showOnMapButton;

    @NonNull
    public final ConstraintLayout sportsContainer;

    /**
     * A ConstraintLayout Flow helper, which arranges the views it references rather than
     * containing them. bind still looks it up and requires it like any other child.
     */
    @NonNull
    public final Flow sportsFlow;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView readMore;

    @NonNull
    public final TextView websiteButton;

    /**
     * The dividers are typed as plain View, so bind checks only that they exist, never their
     * class.
     */
    @NonNull
    public final View websiteDivider;

    @NonNull
    public final TextView registerButton;

    @NonNull
    public final View registerDivider;

    @NonNull
    public final TextView raceHeader;

    @NonNull
    public final RecyclerView raceRecycler;

    @NonNull
    public final View raceDivider;

    @NonNull
    public final TextView followingHeader;

    @NonNull
    public final RecyclerView followingRecycler;

    @NonNull
    public final View followingDivider;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView footerParticipantsAmount;

    /**
     * Bound like the other texts, with no special handling in this class.
     */
    @NonNull
    public final TextView value;

    @NonNull
    public final EventButton actionButton;

    /**
     * Parameters follow the field order exactly. Long runs share a type, like the five ImageViews
     * at the start or the TextViews in the middle, so a swapped argument compiles and wires the
     * wrong view.
     */
    private FragmentEventDetailBottomSheetBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView image,
            @NonNull ImageView logo,
            @NonNull ImageView avatar,
            @NonNull ImageView favorite,
            @NonNull ImageView share,
            @NonNull TextView bannerText,
            @NonNull TextView titleText,
            @NonNull TextView bullet,
            @NonNull TextView status,
            @NonNull ImageView badge,
            @NonNull FrameLayout mapContainer,
            @NonNull MaterialButton showOnMapButton,
            @NonNull ConstraintLayout sportsContainer,
            @NonNull Flow sportsFlow,
            @NonNull TextView description,
            @NonNull TextView readMore,
            @NonNull TextView websiteButton,
            @NonNull View websiteDivider,
            @NonNull TextView registerButton,
            @NonNull View registerDivider,
            @NonNull TextView raceHeader,
            @NonNull RecyclerView raceRecycler,
            @NonNull View raceDivider,
            @NonNull TextView followingHeader,
            @NonNull RecyclerView followingRecycler,
            @NonNull View followingDivider,
            @NonNull ImageView footerIcon,
            @NonNull TextView footerParticipantsAmount,
            @NonNull TextView value,
            @NonNull EventButton actionButton) {
        this.rootView = rootView;
        this.image = image;
        this.logo = logo;
        this.avatar = avatar;
        this.favorite = favorite;
        this.share = share;
        this.bannerText = bannerText;
        this.titleText = titleText;
        this.bullet = bullet;
        this.status = status;
        this.badge = badge;
        this.mapContainer = mapContainer;
        this.showOnMapButton = showOnMapButton;
        this.sportsContainer = sportsContainer;
        this.sportsFlow = sportsFlow;
        this.description = description;
        this.readMore = readMore;
        this.websiteButton = websiteButton;
        this.websiteDivider = websiteDivider;
        this.registerButton = registerButton;
        this.registerDivider = registerDivider;
        this.raceHeader = raceHeader;
        this.raceRecycler = raceRecycler;
        this.raceDivider = raceDivider;
        this.followingHeader = followingHeader;
        this.followingRecycler = followingRecycler;
        this.followingDivider = followingDivider;
        this.footerIcon = footerIcon;
        this.footerParticipantsAmount = footerParticipantsAmount;
        this.value = value;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the new root is not attached and gets no layout params from a parent.
     */
    @NonNull
    public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with attach false, so both paths share one bind
        // step.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false and, when asked, adds the root to parent itself. Passing a
     * parent still lets the inflater build layout params for the root from it. A true
     * attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding at once means a layout missing any of the thirty children fails here, before any
        // caller uses the binding.
        return bind(root);
    }

    /**
     * Uses a labeled block. Each failed lookup breaks out of missingId with id still holding the
     * ID just tried, and only the end of the block returns a binding. Code after the block
     * therefore runs only on failure.
     */
    @NonNull
    public static FragmentEventDetailBottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and reaches the error
        // message.
        int id;
        missingId:
        {
            // Lookups follow a fixed order. With image and logo found but avatar null, control
            // leaves the block with id equal to R.id.avatar, and the message names avatar's
            // resource. Children after the first miss are never looked up.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.favorite;
            ImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) break missingId;
            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) break missingId;
            id = R.id.bannerText;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.bullet;
            TextView bullet = ViewBindings.findChildViewById(rootView, id);
            if (bullet == null) break missingId;
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) break missingId;
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missingId;
            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) break missingId;
            id = R.id.showOnMapButton;
            // The generic lookup result is cast to the declared type on assignment. A view of
            // another class under this ID throws ClassCastException here, before the null check.
            MaterialButton showOnMapButton = ViewBindings.findChildViewById(rootView, id);
            if (showOnMapButton == null) break missingId;
            id = R.id.sportsContainer;
            ConstraintLayout sportsContainer = ViewBindings.findChildViewById(rootView, id);
            if (sportsContainer == null) break missingId;
            id = R.id.sportsFlow;
            // A Flow is found by its ID like a normal view, so it needs an ID below the root.
            Flow sportsFlow = ViewBindings.findChildViewById(rootView, id);
            if (sportsFlow == null) break missingId;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.readMore;
            TextView readMore = ViewBindings.findChildViewById(rootView, id);
            if (readMore == null) break missingId;
            id = R.id.websiteButton;
            TextView websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) break missingId;
            id = R.id.websiteDivider;
            // Assigned to View, so any view class under this ID is accepted.
            View websiteDivider = ViewBindings.findChildViewById(rootView, id);
            if (websiteDivider == null) break missingId;
            id = R.id.registerButton;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) break missingId;
            id = R.id.registerDivider;
            View registerDivider = ViewBindings.findChildViewById(rootView, id);
            if (registerDivider == null) break missingId;
            id = R.id.raceHeader;
            TextView raceHeader = ViewBindings.findChildViewById(rootView, id);
            if (raceHeader == null) break missingId;
            id = R.id.raceRecycler;
            RecyclerView raceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (raceRecycler == null) break missingId;
            id = R.id.raceDivider;
            View raceDivider = ViewBindings.findChildViewById(rootView, id);
            if (raceDivider == null) break missingId;
            id = R.id.followingHeader;
            TextView followingHeader = ViewBindings.findChildViewById(rootView, id);
            if (followingHeader == null) break missingId;
            id = R.id.followingRecycler;
            // The second list; raceRecycler is a separate lookup, and both must exist.
            RecyclerView followingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (followingRecycler == null) break missingId;
            id = R.id.followingDivider;
            View followingDivider = ViewBindings.findChildViewById(rootView, id);
            if (followingDivider == null) break missingId;
            id = R.id.footerIcon;
            ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) break missingId;
            id = R.id.footerParticipantsAmount;
            TextView footerParticipantsAmount = ViewBindings.findChildViewById(rootView, id);
            if (footerParticipantsAmount == null) break missingId;
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;
            id = R.id.actionButton;
            EventButton actionButton = ViewBindings.findChildViewById(rootView, id);
            // actionButton is the last lookup, so passing this check means all thirty children
            // were found.
            if (actionButton == null) break missingId;
            // The root must be a NestedScrollView. Any other root class throws ClassCastException
            // here, after every child lookup has passed.
            return new FragmentEventDetailBottomSheetBinding((NestedScrollView) rootView, image, logo, avatar, favorite, share, bannerText, titleText, bullet, status, badge, mapContainer, showOnMapButton, sportsContainer, sportsFlow, description, readMore, websiteButton, websiteDivider, registerButton, registerDivider, raceHeader, raceRecycler, raceDivider, followingHeader, followingRecycler, followingDivider, footerIcon, footerParticipantsAmount, value, actionButton);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name so the message reads as a layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
