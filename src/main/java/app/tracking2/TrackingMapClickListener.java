/*
 * Handles taps on the tracking map's buttons, with one behavior per mode value fixed at
 * construction. The behaviors are going back, opening favorites, locating the user, toggling the
 * isSendingPassing flag, starting GPS tracking, and confirming a stop of GPS tracking. Each branch
 * reads and writes state through the fragment's view model or navigation controller. The listener
 * keeps no state beyond the fragment and mode.
 */
package app.tracking2;

import android.view.View;

import com.mylaps.eventapp.fivekada.R;

import java.util.Objects;

import app.dialog.AlertDialogParams;
import location.LocationHelper;
import app.navigation.ViewUtils;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class TrackingMapClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Modes 1 and 4 do the same thing; any mode outside 0 to 5 takes the stop branch at the
        // end.
        switch (this.mode) {
            // Mode 0 leaves the screen by popping the back stack.
            case 0: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

                // This is the same exit as the close item of TrackingMapActionHandler.
                fragmentScope.popBackStack();
                return;
            }

            case 1: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                // Records the favorites click through the session manager before navigating.
                mapFragment.getViewModel().sessionManager.trackFavoritesClick();

                androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

                // Navigation goes through ViewUtils.navigateSafely with a fixed action and no
                // arguments.
                int actionId = R.id.action_tracking_map_to_favoritesFragment;

                ViewUtils.navigateSafely(fragmentScope, new androidx.navigation.ActionOnlyNavDirections(actionId));
                return;
            }

            case 2: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                // Clears the participant selection first, then requests a location whose result
                // goes to a LocationUpdateListener built for this fragment.
                mapFragment.getViewModel().selectParticipant(null);

                LocationHelper locationHelper = LocationHelper.INSTANCE;

                LocationHelper.requestLocation(mapFragment.requireContext(), new LocationUpdateListener(mapFragment));
                return;
            }

            case 3: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                // The flag lives in the view model's isSendingPassing LiveData, so setting it
                // notifies that value's observers.
                TrackingViewModel viewModel = mapFragment.getViewModel();
                Boolean isSending = viewModel.isSendingPassing.getValue();
                // Toggles the flag, treating an unset value as false: null becomes true and true
                // becomes false.
                boolean isSendingValue = isSending == null ? Boolean.FALSE : isSending;
                viewModel.isSendingPassing.setValue(!isSendingValue);
                return;
            }

            case 4: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                mapFragment.getViewModel().sessionManager.trackFavoritesClick();

                androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

                int actionId = R.id.action_tracking_map_to_favoritesFragment;

                ViewUtils.navigateSafely(fragmentScope, new androidx.navigation.ActionOnlyNavDirections(actionId));
                return;
            }

            case 5: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                // Starts tracking only when the flag is exactly false, so a null value starts
                // nothing, just as true does.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mapFragment.getViewModel().isGpsTrackingActive.getValue(), Boolean.FALSE)) {
                    TrackingViewModel trackingViewModel = mapFragment.getViewModel();
                    Objects.requireNonNull(trackingViewModel);
                    // Passes true as the flag, where the permission callback in
                    // TrackingMapActionHandler passes false.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(trackingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartGpsTrackingContinuation(trackingViewModel, true, null));
                }
                return;
            }

            default: {
                TrackingMapFragment mapFragment = this.fragment;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                // Only ask for confirmation while GPS tracking is running
                if (kotlin.jvm.internal.Intrinsics.areEqual(mapFragment.getViewModel().isGpsTrackingActive.getValue(), Boolean.TRUE)) {
                    AlertDialogParams alertDialogParams = new AlertDialogParams(mapFragment.requireContext(), 0);

                    alertDialogParams.setTitle(R.string.stop_gps_dialog_title);
                    alertDialogParams.setMessage(R.string.stop_gps_dialog_message);
                    alertDialogParams.setNegativeButton(R.string.general_cancel);
                    // Stopping happens only in StopGpsConfirmAction when OK is pressed; no action
                    // is attached to cancel here.
                    alertDialogParams.setPositiveButton(R.string.general_ok, new StopGpsConfirmAction(mapFragment));
                    alertDialogParams.show();
                    return;
                }

                // Reached when the flag is false or null; the tap does nothing.
                return;
            }
        }
    }

    /**
     * mode is stored as given; only onClick branches on it.
     */
    public TrackingMapClickListener(TrackingMapFragment fragment, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    public final int mode;
    /**
     * Fragment whose view model and navigation controller each branch uses.
     */
    public final TrackingMapFragment fragment;
}
