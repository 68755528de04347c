/*
 * Dispatches clicks on the registration fragment by the integer type given at construction. Type 0
 * finishes the hosting activity and type 1 submits the registration through the view model. Every
 * other type dismisses the keyboard and shows a date picker starting at the stored date of birth.
 * The chosen date comes back through a VeldezoRegisterDateCallback tied to this fragment.
 */
package app.register.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.dialogs.DatePickers;
import app.ext.ExtensionsKt;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;
import app.register.DateParser;

public final class VeldezoRegisterClickListener implements View.OnClickListener {
        public final int type;
        public final VeldezoRegisterFragment fragment;

        public VeldezoRegisterClickListener(VeldezoRegisterFragment veldezoRegisterFragment, int i) {
            this.type = i;
            this.fragment = veldezoRegisterFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (this.type) {
                case 0: {
                    Fragment fragment = this.fragment;
                    Activity activity = fragment.getActivity();
                    // A detached fragment has no activity, and then the click is ignored.
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                case 1: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().register();
                    return;
                }
                default: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    ExtensionsKt.hideKeyboard(fragment, view);
                    DatePickers.DatePickerHelper datePickerHelper = DatePickers.instance;
                    Context context = fragment.requireContext();
                    String dateOfBirth = fragment.getViewModel().dateOfBirth.getValue();
                    Date birth;
                    // An empty date of birth or text that DateParser cannot turn into a Date falls
                    // back to the current date; parse returning null leaves birth as new Date().
                    if (dateOfBirth == null || (birth = DateParser.parse(dateOfBirth)) == null) {
                        birth = new Date();
                    }
                    DatePickers.DatePickerHelper.showDatePicker(datePickerHelper, context, fragment, birth, 0, new VeldezoRegisterDateCallback(fragment), 8);
                    return;
                }
            }
        }
    }
