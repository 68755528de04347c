/*
 * Drives the start number bottom sheet from LiveData values, with the mode chosen at construction
 * deciding which value an instance handles: 0 shakes the number card, 1 reacts to edited text, 2
 * enables the action button, 3 maps the view model's LinkState to title, description and status
 * icon, and any other mode sets the button label. Modes 1 and 3 also write the view model's
 * inputValid flag, which StartNumberClickListener reads to decide whether the action button closes
 * the sheet or calls updateStartNumber. A Linked state also hands its participant to the shared
 * MainViewModel.
 */
package feature.startnumber;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.event.EventSelection;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel;

import kotlin.reflect.KProperty;

public final class StartNumberObserver implements Observer {
    // Selects which of the fragment's observed values this instance handles.
    public final int mode;
    public final ProfileStartNumberBottomSheetFragment fragment;

    public StartNumberObserver(ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment, int i10) {
        this.mode = i10;
        this.fragment = profileStartNumberBottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ProfileStartNumberBottomSheetFragment this$0 = this.fragment;
                Boolean bool = (Boolean) obj;
                KProperty[] kPropertyArr = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CardView cardView = (CardView) this$0.getBinding().startNumberLayout.startNumberCard;
                // shakeAnimation must be assigned before a mode 0 value arrives; an unset field
                // throws UninitializedPropertyAccessException.
                Animation animation = this$0.shakeAnimation;
                if (animation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
                cardView.startAnimation(animation);
                return;
            case 1:
                ProfileStartNumberBottomSheetFragment this$02 = this.fragment;
                // The value must be a non-null String, since length() is called on it.
                String startNumber = (String) obj;
                KProperty[] kPropertyArr2 = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Shrink the text by 10 for every character beyond four.
                int length = startNumber.length() - 4;
                // Example: "12345" has 5 - 4 = 1 extra character, giving 80 - 10 = 70; four or
                // fewer characters keep 80. The size is set in sp.
                float f10 = 80.0f;
                if (length > 0) {
                    f10 = 80.0f - (length * 10);
                }
                ((AppCompatEditText) this$02.getBinding().startNumberLayout.startNumberEdit).setTextSize(f10);
                ImageView statusIcon = (ImageView) this$02.getBinding().startNumberLayout.statusIcon;
                Intrinsics.checkNotNullExpressionValue(statusIcon, "binding.startNumberLayout.statusIcon");
                // Any earlier link status icon is hidden because the edited number has not been
                // checked yet.
                statusIcon.setVisibility(8);
                // The event id is read through profile and eventSettings, either of which may be
                // null; a null at either step leaves str null.
                Profile profile = this$02.getMainViewModel().profile.getValue();
                String str = null;
                if (profile != null) {
                    EventSettings eventSettings = profile.eventSettings;
                    if (eventSettings != null) {
                        str = eventSettings.eventId;
                    }
                }


                View actionButton = this$02.getBinding().disconnectButton;
                Intrinsics.checkNotNullExpressionValue(actionButton, "binding.disconnectButton");
                // The disconnect button follows whether an event id exists; without one it is
                // INVISIBLE. Edited text is not yet checked, so input is marked invalid.
                actionButton.setVisibility(str == null ? 4 : 0);
                // Marking input invalid makes the next action click call updateStartNumber rather
                // than close the sheet.
                this$02.getStartNumberViewModel().setInputValid(false);
                return;
            case 2:
                ProfileStartNumberBottomSheetFragment this$03 = this.fragment;
                Boolean enabled = (Boolean) obj;
                KProperty[] kPropertyArr3 = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                EventButton eventButton = this$03.getBinding().actionButton;
                // A null value fails this check with NullPointerException before the button
                // changes.
                Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                eventButton.setEnabled(enabled);
                return;
            case 3:
                ProfileStartNumberBottomSheetFragment this$04 = this.fragment;
                ProfileStartNumberViewModel.LinkState linkState = (ProfileStartNumberViewModel.LinkState) obj;
                KProperty[] kPropertyArr4 = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Branches are tried in order and each one ends the call; a state that matches
                // none of them, including null, leaves the sheet unchanged.
                if (linkState instanceof ProfileStartNumberViewModel.LinkState.NotConnected) {
                    // Not connected clears the title, shows the default description and hides the
                    // icon, but leaves inputValid as it was.
                    this$04.getBinding().titleView.setText("");
                    ((TextView) this$04.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                    ImageView statusIcon2 = (ImageView) this$04.getBinding().startNumberLayout.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(statusIcon2, "binding.startNumberLayout.statusIcon");
                    statusIcon2.setVisibility(8);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Linked) {
                    this$04.getBinding().titleView.setText(R.string.profile_setup_start_number_connected_title);
                    TextView textView = (TextView) this$04.getBinding().startNumberLayout.description;
                    Object[] objArr = new Object[2];
                    ProfileStartNumberViewModel.LinkState.Linked linked = (ProfileStartNumberViewModel.LinkState.Linked) linkState;
                    Race race = linked.participant.race;
                    // A missing race gives empty strings for both format arguments; a race without
                    // a name gives an empty name.
                    String str2 = race != null ? race.name : null;
                    if (str2 == null) {
                        str2 = "";
                    }
                    objArr[0] = str2;
                    objArr[1] = race != null ? race.getDisplayName() : "";
                    textView.setText(this$04.getString(R.string.profile_setup_start_number_connected_description, objArr));
                    ImageView imageView = (ImageView) this$04.getBinding().startNumberLayout.statusIcon;
                    imageView.setImageResource(R.drawable.ic_check_circle);
                    EventSelection eventSelection = EventSelection.INSTANCE;
                    imageView.setImageTintList(EventSelection.getSecondaryColorStateList());
                    imageView.setVisibility(0);
                    // Valid input here lets the next action button click close the sheet.
                    this$04.getStartNumberViewModel().setInputValid(true);
                    MainViewModel mainViewModel = this$04.getMainViewModel();
                    Participant participant = linked.participant;
                    Objects.requireNonNull(mainViewModel);
                    Intrinsics.checkNotNullParameter(participant, "participant");
                    // The linked participant is published to the shared MainViewModel, so anything
                    // observing that view model receives it.
                    mainViewModel.mutableParticipant.setValue(participant);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Available) {
                    this$04.getBinding().titleView.setText(R.string.profile_setup_start_number_not_validated_title);
                    ((TextView) this$04.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_not_validated_description);
                    ImageView imageView2 = (ImageView) this$04.getBinding().startNumberLayout.statusIcon;
                    imageView2.setImageResource(R.drawable.ic_question_circle);
                    EventSelection eventSelection2 = EventSelection.INSTANCE;
                    imageView2.setImageTintList(EventSelection.getPrimaryColorStateList());
                    imageView2.setVisibility(0);
                    // Available also counts as valid input, but it shows the question icon in the
                    // primary colour and publishes no participant.
                    this$04.getStartNumberViewModel().setInputValid(true);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Invalid) {
                    int i10 = ((ProfileStartNumberViewModel.LinkState.Invalid) linkState).code;
                    // Code 409 shows the already-claimed texts and 422 the invalid-number texts;
                    // both hide the icon and call showFormError.
                    if (i10 == 409) {
                        this$04.getBinding().titleView.setText(R.string.profile_setup_start_number_already_claimed_title);
                        ((TextView) this$04.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_already_claimed_description);
                        ImageView statusIcon3 = (ImageView) this$04.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(statusIcon3, "binding.startNumberLayout.statusIcon");
                        statusIcon3.setVisibility(8);
                        this$04.getStartNumberViewModel().showFormError();
                    } else if (i10 == 422) {
                        this$04.getBinding().titleView.setText(R.string.profile_setup_start_number_invalid_title);
                        ((TextView) this$04.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                        ImageView statusIcon4 = (ImageView) this$04.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(statusIcon4, "binding.startNumberLayout.statusIcon");
                        statusIcon4.setVisibility(8);
                        this$04.getStartNumberViewModel().showFormError();
                    }
                    // Any other code changes no views and only reaches this line, which every
                    // invalid code shares.
                    this$04.getStartNumberViewModel().setInputValid(false);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Unknown) {
                    // Unknown leaves the status icon as it was, unlike the other states.
                    this$04.getBinding().titleView.setText(R.string.profile_start_number_unlinked_title);
                    ((TextView) this$04.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                    this$04.getStartNumberViewModel().setInputValid(false);
                    return;
                } else {
                    return;
                }
            default:
                ProfileStartNumberBottomSheetFragment this$05 = this.fragment;
                Boolean it = (Boolean) obj;
                KProperty[] kPropertyArr5 = ProfileStartNumberBottomSheetFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                EventButton eventButton2 = this$05.getBinding().actionButton;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // True labels the button finish, false labels it connect; a null value has already
                // failed the check above.
                eventButton2.setText(it ? R.string.general_finish : R.string.profile_setup_start_number_connect);
                return;
        }
    }
}
