/*
 * Observer for the follow-by-pin-code screen, whose behaviour is picked by an int type set at
 * construction. Type 0 shows or hides a loading overlay, and type 1 plays the fragment's animation
 * on the pin input. Type 2 redraws the pin dots; once four characters are entered and the view
 * model has a selection, it launches SubmitPinCodeCoroutine. Any other type treats the value as a
 * Participant, leaves this screen and opens that participant's detail page.
 */
package pincode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.navigation.ParticipantDetailDirections;
import app.navigation.ViewUtils;

import com.mylaps.eventapp.fivekada.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel;

public final class FollowPinCodeObserver implements Observer {
    // 0: loading state, 1: error shake, 2: entered pin code, otherwise: followed participant
    public final int type;
    public final FollowPinCodeFragment fragment;

    public FollowPinCodeObserver(FollowPinCodeFragment followPinCodeFragment, int i10) {
        this.type = i10;
        this.fragment = followPinCodeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FollowPinCodeFragment followPinCodeFragment = this.fragment;
                Boolean loading = (Boolean) obj;
                View loadingOverlay = followPinCodeFragment.getBinding().loadingOverlay;
                // 8 is GONE and 0 is VISIBLE, so the overlay shows only while loading is true.
                loadingOverlay.setVisibility(!loading.booleanValue() ? 8 : 0);
                return;
            case 1:
                FollowPinCodeFragment followPinCodeFragment2 = this.fragment;
                // The Boolean is not consulted, so every emission restarts the animation.
                Boolean bool = (Boolean) obj;
                LinearLayout pinLayout = followPinCodeFragment2.getBinding().pinInput.getRoot();
                pinLayout.startAnimation(followPinCodeFragment2.animation);
                return;
            case 2:
                FollowPinCodeFragment followPinCodeFragment3 = this.fragment;
                String pinCode = (String) obj;
                int length = pinCode.length();
                LinearLayout dots = (LinearLayout) followPinCodeFragment3.getBinding().pinInput.dots;
                int childCount = dots.getChildCount();
                // One indicator per digit: filled for every digit entered so far
                for (int i = 0; i < childCount; i++) {
                    View child = dots.getChildAt(i);
                    // Children that are not ImageViews are skipped. For example, with pinCode "12"
                    // and four dot images, indices 0 and 1 become filled and indices 2 and 3
                    // empty.
                    if (child instanceof ImageView) {
                        if (i >= 0 && i < length) {
                            ((ImageView) child).setImageResource(R.drawable.pin_input_filled);
                        } else {
                            ((ImageView) child).setImageResource(R.drawable.pin_input_empty);
                        }
                    }
                }
                // Submitting needs exactly four characters in both the observed value and the view
                // model's pinCode, plus a non-null selection; a value of length 3 or 5 does not
                // submit.
                if (pinCode.length() == 4) {
                    FollowPinCodeViewModel viewModel = followPinCodeFragment3.getViewModel();
                    boolean canSubmit = false;
                    if (viewModel.selection.getValue() != null) {
                        String enteredCode = viewModel.pinCode.getValue();
                        if (enteredCode != null && enteredCode.length() == 4) {
                            canSubmit = true;
                        }
                    }
                    if (canSubmit) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPinCodeCoroutine(viewModel, pinCode, null));
                    }
                }
                return;
            default:
                FollowPinCodeFragment followPinCodeFragment4 = this.fragment;
                Participant participant = (Participant) obj;
                // Only the participant id is passed on to ParticipantDetailDirections.
                long participantId = participant.id;
                // Navigating up first pops the pin screen, so the detail page is opened in its
                // place on the back stack.
                followPinCodeFragment4.getNavController().navigateUp();
                ViewUtils.navigateSafely(followPinCodeFragment4.getNavController(), new ParticipantDetailDirections(participantId));
                return;
        }
    }
}
