/*
 * Keeps the start number setup screen in step with its view models, with one observer class
 * serving several LiveData streams. The index fixed at construction picks the branch and the type
 * of the emitted value. The branches shake the card, resize the input as characters are typed,
 * toggle the action and skip buttons, and map each link state to a title, description and status
 * icon. Each text change and each recognised link state also writes inputValid on the start number
 * view model, which the setup click listener reads to decide between connecting and requesting an
 * update.
 */
package app.profilesetup;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.event.EventSelection;

import com.mylaps.eventapp.fivekada.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel;

public final class ProfileSetupStartNumberObserver implements Observer {
    /**
     * Branch selector: 0 shakes the card, 1 handles start number text, 2 sets the action button's
     * enabled state, and 3 handles the link state. Any other value takes a Boolean that drives
     * skip button visibility and the action label.
     */
    public final int index;
    public final ProfileSetupStartNumberFragment fragment;

    public ProfileSetupStartNumberObserver(ProfileSetupStartNumberFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        switch (this.index) {
            case 0:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                ProfileSetupStartNumberFragment.Companion companion = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment, "this$0");
                CardView cardView = (CardView) profileSetupStartNumberFragment.getBinding().startNumberLayout.startNumberCard;
                // shakeAnimation must be set before this fires; if it is still null, a Kotlin
                // UninitializedPropertyAccessException is thrown. The emitted Boolean is not read.
                Animation animation = profileSetupStartNumberFragment.shakeAnimation;
                if (animation != null) {
                    cardView.startAnimation(animation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
            case 1:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment2 = this.fragment;
                String startNumber = (String) obj;
                ProfileSetupStartNumberFragment.Companion companion2 = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment2, "this$0");
                // Shrink the text by 10 for every character beyond four
                int extraLength = startNumber.length() - 4;
                // Example: six characters give an extra length of 2 and a size of 60, while four
                // or fewer keep 80.
                float textSize = extraLength > 0 ? 80.0f - extraLength * 10 : 80.0f;
                ((AppCompatEditText) profileSetupStartNumberFragment2.getBinding().startNumberLayout.startNumberInput).setTextSize(textSize);
                ImageView imageView = (ImageView) profileSetupStartNumberFragment2.getBinding().startNumberLayout.statusIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.startNumberLayout.statusIcon");
                // 8 is View.GONE. Any edit hides the old status icon and marks the input not
                // valid, so the main button must request an update again before it can connect.
                imageView.setVisibility(8);
                profileSetupStartNumberFragment2.getStartNumberViewModel().setInputValid(false);
                return;
            case 2:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                ProfileSetupStartNumberFragment.Companion companion3 = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment3, "this$0");
                EventButton eventButton = profileSetupStartNumberFragment3.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(bool2, "enabled");
                // A null value fails the not-null check and throws.
                eventButton.setEnabled(bool2.booleanValue());
                return;
            case 3:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment4 = this.fragment;
                ProfileStartNumberViewModel.LinkState linkState = (ProfileStartNumberViewModel.LinkState) obj;
                ProfileSetupStartNumberFragment.Companion companion4 = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment4, "this$0");
                if (linkState instanceof ProfileStartNumberViewModel.LinkState.NotConnected) {
                    TextView textView = profileSetupStartNumberFragment4.getBinding().title;
                    Integer page = profileSetupStartNumberFragment4.getSetupViewModel().page.getValue();
                    // The number shown is page + 1, so page 1 gives "2. " followed by the title
                    // text. A null page counts as 0 and gives "1. ".
                    str = String.format("%d. %s", Arrays.copyOf(new Object[]{Integer.valueOf((page != null ? page : Integer.valueOf(0)).intValue() + 1), profileSetupStartNumberFragment4.getString(R.string.profile_setup_start_number_title)}, 2));
                    Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    textView.setText(str);
                    ((TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_description);
                    ImageView imageView2 = (ImageView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.startNumberLayout.statusIcon");
                    imageView2.setVisibility(8);
                    // NotConnected resets the icon and validity the same way a text edit does.
                    profileSetupStartNumberFragment4.getStartNumberViewModel().setInputValid(false);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Linked) {
                    profileSetupStartNumberFragment4.getBinding().title.setText(R.string.profile_setup_start_number_connected_title);
                    TextView textView2 = (TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description;
                    Race race = ((ProfileStartNumberViewModel.LinkState.Linked) linkState).participant.race;
                    String empty = "";
                    // Fills the description with the race name, which is empty when the race or
                    // its name is null, and the race details, which are empty when the race is
                    // null.
                    textView2.setText(profileSetupStartNumberFragment4.getString(R.string.profile_setup_start_number_connected_description, new Object[]{(race == null || (str = race.name) == null) ? empty : str, race != null ? race.getDetails() : empty}));
                    ImageView imageView3 = (ImageView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.statusIcon;
                    // Linked shows a check tinted with the event's secondary colour and marks the
                    // input valid, so the main button's next press connects.
                    imageView3.setImageResource(R.drawable.ic_check_circle);
                    EventSelection eventSelection = EventSelection.INSTANCE;
                    imageView3.setImageTintList(EventSelection.getSecondaryColorStateList());
                    imageView3.setVisibility(0);
                    profileSetupStartNumberFragment4.getStartNumberViewModel().setInputValid(true);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Available) {
                    profileSetupStartNumberFragment4.getBinding().title.setText(R.string.profile_setup_start_number_not_validated_title);
                    ((TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_not_validated_description);
                    ImageView imageView4 = (ImageView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.statusIcon;
                    // Available also marks the input valid, showing a question mark in the primary
                    // colour, so an unconfirmed number can still be used to proceed.
                    imageView4.setImageResource(R.drawable.ic_question_circle);
                    EventSelection eventSelection2 = EventSelection.INSTANCE;
                    imageView4.setImageTintList(EventSelection.getPrimaryColorStateList());
                    imageView4.setVisibility(0);
                    profileSetupStartNumberFragment4.getStartNumberViewModel().setInputValid(true);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Invalid) {
                    int code = ((ProfileStartNumberViewModel.LinkState.Invalid) linkState).code;
                    // Only codes 409 and 422 change the title, description and icon and call
                    // showFormError. Any other code leaves the screen as it was.
                    if (code == 409) {
                        profileSetupStartNumberFragment4.getBinding().title.setText(R.string.profile_setup_start_number_already_claimed_title);
                        ((TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_already_claimed_description);
                        ImageView imageView5 = (ImageView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(imageView5, "binding.startNumberLayout.statusIcon");
                        imageView5.setVisibility(8);
                        profileSetupStartNumberFragment4.getStartNumberViewModel().showFormError();
                    } else if (code == 422) {
                        profileSetupStartNumberFragment4.getBinding().title.setText(R.string.profile_setup_start_number_invalid_title);
                        ((TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                        ImageView imageView6 = (ImageView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(imageView6, "binding.startNumberLayout.statusIcon");
                        imageView6.setVisibility(8);
                        profileSetupStartNumberFragment4.getStartNumberViewModel().showFormError();
                    }
                    // Runs for every Invalid code, so an invalid number never passes the main
                    // button's check.
                    profileSetupStartNumberFragment4.getStartNumberViewModel().setInputValid(false);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Unknown) {
                    // Unknown changes only the texts and leaves the status icon as it was.
                    profileSetupStartNumberFragment4.getBinding().title.setText(R.string.profile_start_number_unlinked_title);
                    ((TextView) profileSetupStartNumberFragment4.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                    profileSetupStartNumberFragment4.getStartNumberViewModel().setInputValid(false);
                    return;
                } else {
                    // Any other state, including null because instanceof is false for it, changes
                    // nothing, inputValid included.
                    return;
                }
            default:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment5 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                ProfileSetupStartNumberFragment.Companion companion5 = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment5, "this$0");
                // A true value hides the skip button (8 is GONE) and a false value shows it (0 is
                // VISIBLE). The Boolean is unboxed, so it must be non-null.
                View view = profileSetupStartNumberFragment5.getBinding().skipButton;
                Intrinsics.checkNotNullExpressionValue(view, "binding.skipButton");
                int visibility = 0;
                if (bool3.booleanValue()) {
                    visibility = 8;
                }
                view.setVisibility(visibility);
                // True gives general_finish on the last page and general_next elsewhere; false
                // gives the connect label.
                profileSetupStartNumberFragment5.getBinding().actionButton.setText(bool3.booleanValue() ? profileSetupStartNumberFragment5.isLastPage() ? R.string.general_finish : R.string.general_next : R.string.profile_setup_start_number_connect);
                return;
        }
    }
}
