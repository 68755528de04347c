/*
 * Handles the clicks on the registration fragment, with the integer type stored at construction
 * choosing the action. Type 0 closes the hosting activity and type 1 asks the view model to submit
 * the registration. Every other type hides the keyboard and opens a date picker seeded with the
 * current date of birth. The picker reports back through a MaterialRegisterDateCallback bound to
 * the same fragment.
 */
package app.register.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.dialogs.DatePickers;
import app.ext.ExtensionsKt;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import app.register.DateParser;

public final class MaterialRegisterClickListener implements View.OnClickListener {
        public final int type;
        public final MaterialRegisterFragment fragment;

        public MaterialRegisterClickListener(MaterialRegisterFragment materialRegisterFragment, int i) {
            this.type = i;
            this.fragment = materialRegisterFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (this.type) {
                case 0: {
                    Fragment fragment = this.fragment;
                    Activity activity = fragment.getActivity();
                    // getActivity() returns null while the fragment is detached, and then the
                    // click does nothing.
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                case 1: {
                    MaterialRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().register();
                    return;
                }
                default: {
                    MaterialRegisterFragment fragment = this.fragment;
                    ExtensionsKt.hideKeyboard(fragment, view);
                    DatePickers.DatePickerHelper datePickerHelper = DatePickers.instance;
                    Context context = fragment.requireContext();
                    String dateOfBirth = fragment.getViewModel().dateOfBirth.getValue();
                    Date birth;
                    // Falls back to today when no date of birth is stored yet or DateParser
                    // returns null for the stored text; in both cases birth becomes new Date().
                    if (dateOfBirth == null || (birth = DateParser.parse(dateOfBirth)) == null) {
                        birth = new Date();
                    }
                    DatePickers.DatePickerHelper.showDatePicker(datePickerHelper, context, fragment, birth, 0, new MaterialRegisterDateCallback(fragment), 8);
                    return;
                }
            }
        }
    }
