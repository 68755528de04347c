/*
 * Turns a click into one of several screen actions: opening a link, toggling a filter section,
 * submitting a PIN, opening tracking, handling a GPS setup step, or showing a popup menu. Each
 * constructor stores an integer code along with two objects, and those three final fields never
 * change afterwards, so an instance always performs the same action. onClick switches on the code
 * and casts target and payload back to the exact types that constructor accepted. It then calls
 * into the fragment, view holder or view model that owns the behaviour. The codes 0 through 14 are
 * each set by exactly one constructor.
 */
package contact;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.mylaps.eventapp.fivekada.R;

import app.ext.ExtensionsKt;

import filter.FilterEditTextViewHolder;
import filter.FilterTextPickerViewHolder;

import app.filter2.DateRangeViewHolder;
import app.filter2.SportFilterViewHolder;

import app.filter.FilterItem;

import app.home.holders.EventViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.TrackingDirections;
import app.navigation.ViewUtils;

import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment;
import nu.veldezo.event_core.feature.explore.ExploreFragment;
import nu.veldezo.event_core.feature.explore.ExploreViewModel;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;
import nu.veldezo.event_core.feature.profile.EventProfileFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

/**
 * One click listener for many screens. Each constructor fixes a type code together with a target
 * and payload pair, and onClick casts both by that code. The code and the argument types must stay
 * paired, and a new pairing needs an unused code. Any code not listed, including 14, falls to
 * default and is cast to VeldezoRegisterFragment.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is written only by the constructors, and each constructor
     * uses a distinct value from 0 to 14.
     */
    public final int type;
    /**
     * Usually the screen or view holder that performs the action. For code 9 it holds the GPS
     * status instead.
     */
    public final Object target;
    /**
     * The data the action needs: a link, a filter item or option, a text view holding a PIN, a
     * profile, a date picker, a popup menu, or, for code 9, the fragment.
     */
    public final Object payload;

    public ViewClickListener(ContactBottomSheetFragment contactBottomSheetFragment, ContactInfo contactInfo) {
        this.type = 1;
        this.target = contactBottomSheetFragment;
        this.payload = contactInfo;
    }

    public ViewClickListener(ContactBottomSheetFragment contactBottomSheetFragment, SocialLink socialLink) {
        this.type = 0;
        this.target = contactBottomSheetFragment;
        this.payload = socialLink;
    }

    public ViewClickListener(ExploreFragment exploreFragment, SocialLink socialLink) {
        this.type = 6;
        this.target = exploreFragment;
        this.payload = socialLink;
    }

    public ViewClickListener(FollowPinCodeFragment followPinCodeFragment, TextView textView) {
        this.type = 7;
        this.target = followPinCodeFragment;
        this.payload = textView;
    }

    public ViewClickListener(EventProfileFragment eventProfileFragment, Profile profile) {
        this.type = 8;
        this.target = eventProfileFragment;
        this.payload = profile;
    }

    /**
     * The roles are swapped here: the status goes into target and the fragment into payload, and
     * case 9 casts them back in that same order.
     */
    public ViewClickListener(ProfileSetupGpsViewModel.GpsStatus gpsStatus, ProfileSetupGpsFragment profileSetupGpsFragment) {
        this.type = 9;
        this.target = gpsStatus;
        this.payload = profileSetupGpsFragment;
    }

    public ViewClickListener(SettingsPinCodeFragment settingsPinCodeFragment, TextView textView) {
        this.type = 12;
        this.target = settingsPinCodeFragment;
        this.payload = textView;
    }

    public ViewClickListener(MaterialRegisterFragment materialRegisterFragment, PopupMenu popupMenu) {
        this.type = 13;
        this.target = materialRegisterFragment;
        this.payload = popupMenu;
    }

    public ViewClickListener(VeldezoRegisterFragment veldezoRegisterFragment, PopupMenu popupMenu) {
        this.type = 14;
        this.target = veldezoRegisterFragment;
        this.payload = popupMenu;
    }

    public ViewClickListener(EventViewHolder eventViewHolder, CountryCount countryCount) {
        this.type = 5;
        this.target = eventViewHolder;
        this.payload = countryCount;
    }

    public ViewClickListener(DateRangeViewHolder dateRangeViewHolder, FilterItem filterItem) {
        this.type = 2;
        this.target = dateRangeViewHolder;
        this.payload = filterItem;
    }

    public ViewClickListener(DateRangeViewHolder dateRangeViewHolder, MaterialDatePicker materialDatePicker) {
        this.type = 3;
        this.target = dateRangeViewHolder;
        this.payload = materialDatePicker;
    }

    public ViewClickListener(SportFilterViewHolder sportFilterViewHolder, FilterItem filterItem) {
        this.type = 4;
        this.target = sportFilterViewHolder;
        this.payload = filterItem;
    }

    public ViewClickListener(FilterEditTextViewHolder filterEditTextViewHolder, FilterOption filterOption) {
        this.type = 10;
        this.target = filterEditTextViewHolder;
        this.payload = filterOption;
    }

    public ViewClickListener(FilterTextPickerViewHolder filterTextPickerViewHolder, FilterOption filterOption) {
        this.type = 11;
        this.target = filterTextPickerViewHolder;
        this.payload = filterOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ContactBottomSheetFragment contactBottomSheetFragment = (ContactBottomSheetFragment) this.target;
                SocialLink socialLink = (SocialLink) this.payload;
                // Opens the social link's URL through the fragment extension; the ContactInfo
                // constructor's case does the same with the website field.
                ExtensionsKt.openUrl(contactBottomSheetFragment, socialLink.url);
                return;
            case 1:
                ContactBottomSheetFragment contactBottomSheetFragment2 = (ContactBottomSheetFragment) this.target;
                ContactInfo contactInfo = (ContactInfo) this.payload;
                ExtensionsKt.openUrl(contactBottomSheetFragment2, contactInfo.website);
                return;
            case 2:
                DateRangeViewHolder dateRangeViewHolder = (DateRangeViewHolder) this.target;
                FilterItem filterItem = (FilterItem) this.payload;
                LinearLayout linearLayout = (LinearLayout) dateRangeViewHolder.binding.dateContent;
                LinearLayout linearLayout2 = (LinearLayout) dateRangeViewHolder.binding.dateContent;
                // 0 is View.VISIBLE and 8 is View.GONE, so a visible section is hidden and any
                // other state becomes visible. For example, INVISIBLE (4) turns into VISIBLE.
                linearLayout.setVisibility(!(linearLayout2.getVisibility() == 0) ? 0 : 8);
                ImageView imageView = (ImageView) dateRangeViewHolder.binding.toggleIcon;
                LinearLayout linearLayout3 = (LinearLayout) dateRangeViewHolder.binding.dateContent;
                // The visibility is read after the toggle, so the minus icon shows when the
                // section has just opened and the plus icon when it has closed.
                imageView.setImageResource(linearLayout3.getVisibility() == 0 ? R.drawable.ic_minus_small : R.drawable.ic_plus_small);
                // The filter key is reported after every toggle, whether the section opened or
                // closed.
                dateRangeViewHolder.onFilterKeyChanged.invoke(filterItem.key);
                return;
            case 3:
                DateRangeViewHolder dateRangeViewHolder2 = (DateRangeViewHolder) this.target;
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.payload;
                dateRangeViewHolder2.onPickerChanged.invoke(materialDatePicker);
                return;
            case 4:
                SportFilterViewHolder sportFilterViewHolder = (SportFilterViewHolder) this.target;
                FilterItem filterItem2 = (FilterItem) this.payload;
                RecyclerView recyclerView = (RecyclerView) sportFilterViewHolder.binding.sportRecycler;
                RecyclerView recyclerView2 = (RecyclerView) sportFilterViewHolder.binding.sportRecycler;
                // Same expand and collapse logic as case 2, applied to the sport list instead of
                // the date content.
                recyclerView.setVisibility(!(recyclerView2.getVisibility() == 0) ? 0 : 8);
                ImageView imageView2 = (ImageView) sportFilterViewHolder.binding.toggleIcon;
                RecyclerView recyclerView3 = (RecyclerView) sportFilterViewHolder.binding.sportRecycler;
                imageView2.setImageResource(recyclerView3.getVisibility() == 0 ? R.drawable.ic_minus_small : R.drawable.ic_plus_small);
                sportFilterViewHolder.onFilterSelected.invoke(filterItem2.key);
                return;
            case 5:
                EventViewHolder eventViewHolder = (EventViewHolder) this.target;
                CountryCount countryCount = (CountryCount) this.payload;
                // Only the country from the CountryCount reaches the callback; the count is not
                // passed.
                eventViewHolder.onSelect.invoke(countryCount.country);
                return;
            case 6:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                SocialLink socialLink2 = (SocialLink) this.payload;
                ExploreViewModel exploreViewModel = exploreFragment.getViewModel();
                String socialName = socialLink2.name;
                // The analytics event is recorded before the URL opens, and it carries the link's
                // name as its social share parameter.
                exploreViewModel.analyticsRepository.tracker.track(new LoggedEvent("explore_click_social", new EventParams.SocialShare(socialName), null, 4));
                ExtensionsKt.openUrl(exploreFragment, socialLink2.url);
                return;
            case 7:
                FollowPinCodeFragment followPinCodeFragment = (FollowPinCodeFragment) this.target;
                TextView textView = (TextView) this.payload;
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so
                // nothing is submitted in that case. Leading zeros are lost; for example, "0123"
                // is submitted as 123.
                followPinCodeFragment.getViewModel().submitPinCode(Integer.parseInt(textView.getText().toString()));
                return;
            case 8:
                EventProfileFragment eventProfileFragment = (EventProfileFragment) this.target;
                Profile profile = (Profile) this.payload;
                Participant participant = profile.participant;
                NavController navController = eventProfileFragment.getParentContext();
                // The destination is built from the participant's id and race id and is navigated
                // through the parent NavController.
                TrackingDirections trackingDirections = new TrackingDirections(participant.getId(), participant.raceId);
                ViewUtils.navigateSafely(navController, trackingDirections);
                return;
            case 9:
                ProfileSetupGpsViewModel.GpsStatus gpsStatus = (ProfileSetupGpsViewModel.GpsStatus) this.target;
                ProfileSetupGpsFragment profileSetupGpsFragment = (ProfileSetupGpsFragment) this.payload;
                // Intrinsics.areEqual is Kotlin's null-tolerant equals, so a null status matches
                // neither singleton. Disabled opens the system location settings screen.
                if (Intrinsics.areEqual(gpsStatus, ProfileSetupGpsViewModel.GpsStatus.Disabled.INSTANCE)) {
                    profileSetupGpsFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } else if (Intrinsics.areEqual(gpsStatus, ProfileSetupGpsViewModel.GpsStatus.PermissionNeeded.INSTANCE)) {
                    // Asks for both fine and coarse location in one launch, with no launch
                    // options.
                    profileSetupGpsFragment.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                    return;
                } else if (gpsStatus instanceof ProfileSetupGpsViewModel.GpsStatus.Enabled) {
                    ((ProfileSetupViewModel) profileSetupGpsFragment.profileSetupViewModel$delegate.getValue()).connect((Boolean) profileSetupGpsFragment.isLastPage$delegate.getValue());
                    return;
                } else {
                    // Any other status, including null, makes the click do nothing.
                    return;
                }
            case 10:
                FilterEditTextViewHolder filterEditTextViewHolder = (FilterEditTextViewHolder) this.target;
                FilterOption filterOption = (FilterOption) this.payload;
                // Passes the option's key with a null value; case 11 does the same for the text
                // picker holder.
                filterEditTextViewHolder.onValueChanged.invoke(filterOption.key, null);
                return;
            case 11:
                FilterTextPickerViewHolder filterTextPickerViewHolder = (FilterTextPickerViewHolder) this.target;
                FilterOption filterOption2 = (FilterOption) this.payload;
                filterTextPickerViewHolder.onValueChanged.invoke(filterOption2.key, null);
                return;
            case 12:
                SettingsPinCodeFragment settingsPinCodeFragment = (SettingsPinCodeFragment) this.target;
                TextView textView2 = (TextView) this.payload;
                // Same parsing as case 7, so the same empty-text and leading-zero behaviour
                // applies to the settings PIN.
                settingsPinCodeFragment.getViewModel().submitPinCode(Integer.parseInt(textView2.getText().toString()));
                return;
            case 13:
                MaterialRegisterFragment materialRegisterFragment = (MaterialRegisterFragment) this.target;
                PopupMenu popupMenu = (PopupMenu) this.payload;
                // The keyboard is hidden for the clicked view before the menu is shown.
                ExtensionsKt.hideKeyboard(materialRegisterFragment, view);
                popupMenu.show();
                return;
            default:
                VeldezoRegisterFragment veldezoRegisterFragment = (VeldezoRegisterFragment) this.target;
                PopupMenu popupMenu2 = (PopupMenu) this.payload;
                ExtensionsKt.hideKeyboard(veldezoRegisterFragment, view);
                popupMenu2.show();
                return;
        }
    }
}
