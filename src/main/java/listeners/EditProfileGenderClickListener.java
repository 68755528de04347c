/*
 * Handles clicks on the gender edit screen, with one class serving three buttons chosen by the int
 * passed in with the fragment. Mode 0 goes back, mode 1 checks that the view model holds a gender,
 * and other modes build a popup menu from the fragment's gender list. In mode 1 a missing gender
 * posts a required-field error; otherwise the save starts as UpdateGenderCoroutine on the view
 * model's scope. Picks from the popup go to UiActionListener, which turns the menu item id back
 * into a Gender by indexing the same list, so that list must keep its order between showing the
 * menu and the pick.
 */
package listeners;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ext.ExtensionsKt;

import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import kotlinx.coroutines.BuildersKt;

import editprofile.UpdateGenderCoroutine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.shared.data.model.Gender;

import androidx.lifecycle.ViewModelKt;

public final class EditProfileGenderClickListener implements View.OnClickListener {
    
    // 0: navigate back, 1: validate and save, anything else: show the gender picker
    public final int mode;
    public final SettingsEditProfileGenderFragment fragment;
    
    public EditProfileGenderClickListener(SettingsEditProfileGenderFragment settingsEditProfileGenderFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsEditProfileGenderFragment;
    }
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                // Throws NullPointerException on a null fragment; then the value held by
                // screenTracker is used as a NavController to pop back to the previous
                // destination.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((NavController) fragment.screenTracker.getValue()).popBackStack();
                return;
            }
            case 1: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsEditProfileViewModel viewModel = fragment.getViewModel();
                boolean valid = true;
                // Validation reads genderLive, not the gender field that the popup writes; a null
                // value blocks the save and posts the required-field message as a string resource
                // id.
                if (viewModel.genderLive.getValue() == null) {
                    viewModel.genderErrorRes.setValue(Integer.valueOf(R.string.settings_edit_profile_gender_required));
                    valid = false;
                } else {
                    // Clearing the error on success removes a message left over from an earlier
                    // failed attempt.
                    viewModel.genderErrorRes.setValue(null);
                }
                if (valid) {
                    // The save runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than this view's, and the click returns at once without
                    // waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateGenderCoroutine(viewModel, null));
                    return;
                }
                return;
            }
            default: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Anchoring the popup to the clicked view places the menu next to the tapped
                // field.
                PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), view);
                // the item id and order are the gender's index in the list
                int index = 0;
                for (Gender gender : fragment.genders) {
                    int nextIndex = index + 1;
                    // index only turns negative after int overflow, past Integer.MAX_VALUE
                    // entries; the helper then throws, so the throw after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Menu menu = popupMenu.getMenu();
                    Context context = fragment.requireContext();
                    String name = fragment.getString(gender.getTranslatedName());
                    Intrinsics.checkNotNullExpressionValue(name, "getString(gender.translatedName)");
                    // All items use group 0; with genders [A, B, C] the items get id and order 0,
                    // 1, 2, and each title is the translated name styled with the regular font and
                    // text dimension.
                    menu.add(0, index, index, ExtensionsKt.styledText(context, name, R.font.regular, R.dimen.text));
                    index = nextIndex;
                }
                // One listener serves every item; it reads the item id and looks it up in
                // fragment.genders.
                popupMenu.setOnMenuItemClickListener(new UiActionListener(fragment));
                popupMenu.show();
                return;
            }
        }
    }
}
