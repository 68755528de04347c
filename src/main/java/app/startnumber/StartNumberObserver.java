/*
 * Applies the start-number LiveData to the settings fragment's views, one branch per type fixed at
 * construction. Types 0 and 3 and the default take Booleans for loading visibility, the connect
 * button's enabled state and its label. Type 1 shakes the number card, type 2 reacts to the typed
 * number, and type 4 renders a LinkState into the title, description and status icon. Types 2 and
 * 4 also call setInputValid, and a Linked state publishes its participant to MainViewModel.
 * Whichever of those calls runs last decides the input's validity.
 */
package app.startnumber;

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
import kotlin.reflect.KProperty;

import java.util.Objects;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

public final class StartNumberObserver implements Observer {
    /**
     * Branch selector: 0 loading, 1 shake, 2 text change, 3 connect enabled, 4 link state, and any
     * other value the connect label.
     */
    public final int type;

    public final SettingsEditProfileStartNumberFragment fragment;

    public StartNumberObserver(SettingsEditProfileStartNumberFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SettingsEditProfileStartNumberFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                KProperty<Object>[] kPropertyArr = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View connectButton = fragment.getBinding().connectButton;
                Intrinsics.checkNotNullExpressionValue(connectButton, "binding.connectButton");
                boolean booleanValue = bool.booleanValue();
                // 0 is View.VISIBLE and 8 is View.GONE. True hides both buttons and shows the
                // loader, and false shows both buttons and hides the loader.
                connectButton.setVisibility(!booleanValue ? 0 : 8);
                View disconnectButton = fragment.getBinding().disconnectButton;
                Intrinsics.checkNotNullExpressionValue(disconnectButton, "binding.disconnectButton");
                boolean booleanValue2 = bool.booleanValue();
                disconnectButton.setVisibility(!booleanValue2 ? 0 : 8);
                View loader = fragment.getBinding().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                boolean booleanValue3 = bool.booleanValue();
                loader.setVisibility(booleanValue3 ? 0 : 8);
                return;
            case 1:
                SettingsEditProfileStartNumberFragment fragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                KProperty<Object>[] kPropertyArr2 = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                CardView startNumberCard = (CardView) fragment2.getBinding().startNumberLayout.startNumberCard;
                // shakeAnimation must be set before this fires, otherwise an
                // UninitializedPropertyAccessException is thrown. The emitted value is never read,
                // so true and false both shake the card.
                Animation animation = fragment2.shakeAnimation;
                if (animation != null) {
                    startNumberCard.startAnimation(animation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("animation");
                    throw null;
                }
            case 2:
                SettingsEditProfileStartNumberFragment fragment3 = this.fragment;
                String str = (String) obj;
                KProperty<Object>[] kPropertyArr3 = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The text must be non-null, because its length is read directly.
                int length = str.length();
                // Shrink the text for start numbers longer than four characters
                float f = length > 4 ? 80.0f - ((float) ((length - 4) * 10)) : 80.0f;
                AppCompatEditText editText = (AppCompatEditText) fragment3.getBinding().startNumberLayout.startNumberInput;
                // For example, 4 characters give 80, 6 give 80 - 20 = 60, and 8 give 40.
                // TextView.setTextSize(float) reads the value in sp.
                editText.setTextSize(f);
                ImageView imageView = (ImageView) fragment3.getBinding().startNumberLayout.statusIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.startNumberLayout.statusIcon");
                imageView.setVisibility(8);
                MainViewModel mainViewModel = fragment3.getMainViewModel();
                Profile profile = mainViewModel.profile.getValue();
                // True only when the profile, its eventSettings and its startNumber are all
                // present. A profile without eventSettings gives false.
                boolean z2 = profile != null && profile.eventSettings != null && profile.eventSettings.startNumber != null;
                View disconnectButton2 = fragment3.getBinding().disconnectButton;
                Intrinsics.checkNotNullExpressionValue(disconnectButton2, "binding.disconnectButton");
                // 4 is View.INVISIBLE. Without a stored start number the disconnect button is
                // hidden but keeps its place in the layout, and otherwise it is shown.
                disconnectButton2.setVisibility(!z2 ? 4 : 0);
                // Any edit marks the input as not yet valid until the new number has been checked.
                fragment3.getViewModel().setInputValid(false);
                return;
            case 3:
                SettingsEditProfileStartNumberFragment fragment4 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                KProperty<Object>[] kPropertyArr4 = SettingsEditProfileStartNumberFragment.bindingProperties;
                // The connect button's enabled state follows the emitted Boolean, which must be
                // non-null.
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                ((EventButton) fragment4.getBinding().connectButton).setEnabled(bool3.booleanValue());
                return;
            case 4:
                SettingsEditProfileStartNumberFragment fragment5 = this.fragment;
                ProfileStartNumberViewModel.LinkState linkState = (ProfileStartNumberViewModel.LinkState) obj;
                KProperty<Object>[] kPropertyArr5 = SettingsEditProfileStartNumberFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // NotConnected clears the title, restores the default description and hides the
                // status icon. It does not change inputValid.
                if (linkState instanceof ProfileStartNumberViewModel.LinkState.NotConnected) {
                    fragment5.getBinding().title.setText("");
                    ((TextView) fragment5.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                    View statusIcon = (ImageView) fragment5.getBinding().startNumberLayout.statusIcon;
                    Intrinsics.checkNotNullExpressionValue(statusIcon, "binding.startNumberLayout.statusIcon");
                    statusIcon.setVisibility(8);
                    return;
                }
                String str2 = "";
                // Linked shows the connected texts and a check icon in the secondary colour, marks
                // the input valid and publishes the linked participant.
                if (linkState instanceof ProfileStartNumberViewModel.LinkState.Linked) {
                    fragment5.getBinding().title.setText(R.string.profile_setup_start_number_connected_title);
                    TextView textView = (TextView) fragment5.getBinding().startNumberLayout.description;
                    ProfileStartNumberViewModel.LinkState.Linked linked = (ProfileStartNumberViewModel.LinkState.Linked) linkState;
                    Race race = linked.participant.race;
                    String str3 = "";
                    // A null race gives two empty strings. A race with a null name gives an empty
                    // name but still passes its subtitle.
                    textView.setText(fragment5.getString(R.string.profile_setup_start_number_connected_description, (race == null || race.name == null) ? str3 : race.name, race != null ? race.getSubtitle() : str2));
                    ImageView imageView2 = (ImageView) fragment5.getBinding().startNumberLayout.statusIcon;
                    imageView2.setImageResource(R.drawable.ic_check_circle);
                    imageView2.setImageTintList(EventSelection.INSTANCE.getSecondaryColorStateList());
                    imageView2.setVisibility(0);
                    fragment5.getViewModel().setInputValid(true);
                    MainViewModel mainViewModel2 = fragment5.getMainViewModel();
                    Participant participant = linked.participant;
                    // Throws a NullPointerException if getMainViewModel returned null.
                    Objects.requireNonNull(mainViewModel2);
                    Intrinsics.checkNotNullParameter(participant, "participant");
                    // Observers of mutableParticipant receive the linked participant.
                    mainViewModel2.mutableParticipant.setValue(participant);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Available) {
                    // Available shows the not-validated texts with a question icon in the primary
                    // colour. Unlike Linked, it publishes no participant.
                    fragment5.getBinding().title.setText(R.string.profile_setup_start_number_not_validated_title);
                    ((TextView) fragment5.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_not_validated_description);
                    ImageView imageView3 = (ImageView) fragment5.getBinding().startNumberLayout.statusIcon;
                    imageView3.setImageResource(R.drawable.ic_question_circle);
                    imageView3.setImageTintList(EventSelection.INSTANCE.getPrimaryColorStateList());
                    imageView3.setVisibility(0);
                    fragment5.getViewModel().setInputValid(true);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Invalid) {
                    int code = ((ProfileStartNumberViewModel.LinkState.Invalid) linkState).code;
                    // Only codes 409 and 422 change the texts and icon. Any other code keeps the
                    // current title, description and icon, yet still reaches setInputValid(true)
                    // below.
                    if (code == 409) {
                        fragment5.getBinding().title.setText(R.string.profile_setup_start_number_already_claimed_title);
                        ((TextView) fragment5.getBinding().startNumberLayout.description).setText(R.string.profile_setup_start_number_already_claimed_description);
                        View statusIcon2 = (ImageView) fragment5.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(statusIcon2, "binding.startNumberLayout.statusIcon");
                        statusIcon2.setVisibility(8);
                        fragment5.getViewModel().showFormError();
                    } else if (code == 422) {
                        // 422 sets the invalid title but keeps the default description, and it
                        // calls showFormError like 409.
                        fragment5.getBinding().title.setText(R.string.profile_setup_start_number_invalid_title);
                        ((TextView) fragment5.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                        View statusIcon3 = (ImageView) fragment5.getBinding().startNumberLayout.statusIcon;
                        Intrinsics.checkNotNullExpressionValue(statusIcon3, "binding.startNumberLayout.statusIcon");
                        statusIcon3.setVisibility(8);
                        fragment5.getViewModel().showFormError();
                    }
                    fragment5.getViewModel().setInputValid(true);
                    return;
                } else if (linkState instanceof ProfileStartNumberViewModel.LinkState.Unknown) {
                    // Unknown sets the unlinked title and default description, marks the input
                    // valid and leaves the status icon as it is.
                    fragment5.getBinding().title.setText(R.string.profile_start_number_unlinked_title);
                    ((TextView) fragment5.getBinding().startNumberLayout.description).setText(R.string.profile_start_number_description);
                    fragment5.getViewModel().setInputValid(true);
                    return;
                } else {
                    // Any other LinkState changes nothing.
                    return;
                }
            default:
                SettingsEditProfileStartNumberFragment fragment6 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                KProperty<Object>[] kPropertyArr6 = SettingsEditProfileStartNumberFragment.bindingProperties;
                // True labels the connect button with the finish text, and false with the connect
                // text.
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                ((EventButton) fragment6.getBinding().connectButton).setText(bool4.booleanValue() ? R.string.general_finish : R.string.profile_setup_start_number_connect);
                return;
        }
    }
}
