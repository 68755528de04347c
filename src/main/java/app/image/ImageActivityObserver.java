/*
 * Reacts to ImageActivity's LiveData through one Observer, and the constructor kind picks the
 * branch. Kind 0 builds and shows a non-cancelable options dialog on the ImagePicker's activity
 * with camera, gallery and cancel rows, plus a reset row when the picker's pendingRequest is set.
 * Kind 1 shows an error string resource in a snackbar. Kind 2 and above finish the activity with
 * RESULT_OK and hand the launching intent's "extra_email" extra back to the caller, but kind 2
 * does so only on TRUE. Dialog choices reach the picker through ImageDialogClickListener.
 */
package app.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.OptionsDialogBinding;
import app.dialog.AlertDialogParams;
import app.dialogs.DialogButtonClickListener;
import app.dialogs.Snackbar;

import com.mylaps.eventapp.fivekada.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.image.ImageActivity;

public final class ImageActivityObserver implements Observer {

    public final int kind;
    public final ImageActivity activity;

    public ImageActivityObserver(ImageActivity imageActivity, int kind) {
        this.kind = kind;
        this.activity = imageActivity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                ImageActivity imageActivity = this.activity;
                // Any emitted value, true, false or null, opens the dialog.
                Boolean bool4 = (Boolean) o;
                int flag = ImageActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                ImagePicker imagePicker = imageActivity.imagePicker;
                // Every step below casts the builder's binding to OptionsDialogBinding, so a
                // binding of any other type throws ClassCastException.
                AlertDialogParams dialogBuilder = new AlertDialogParams(imagePicker.activity, 1);
                String string = dialogBuilder.context.getString(R.string.photo_alert_dialog_title);
                ((OptionsDialogBinding) dialogBuilder.binding).titleText.setText(string);
                ((OptionsDialogBinding) dialogBuilder.binding).headerContainer.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).titleText.setVisibility(View.VISIBLE);
                String string2 = dialogBuilder.context.getString(R.string.photo_alert_dialog_message);
                ((OptionsDialogBinding) dialogBuilder.binding).messageText.setText(string2);
                ((OptionsDialogBinding) dialogBuilder.binding).headerContainer.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).messageText.setVisibility(View.VISIBLE);

                // Filling a row hides noOptionsView and shows that row. The listener's kind
                // matches ImageDialogClickListener, so 0 leads to captureImage(true).
                ImageDialogClickListener takePhotoListener = new ImageDialogClickListener(imagePicker, 0);
                String string3 = dialogBuilder.context.getString(R.string.take_photo);
                ((OptionsDialogBinding) dialogBuilder.binding).noOptionsView.setVisibility(View.GONE);
                ((OptionsDialogBinding) dialogBuilder.binding).firstOptionLayout.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).firstOptionText.setText(string3);
                dialogBuilder.firstOptionListener = takePhotoListener;

                // Kind 1 leads to pickImageFromGallery(true).
                ImageDialogClickListener listener2 = new ImageDialogClickListener(imagePicker, 1);
                String string4 = dialogBuilder.context.getString(R.string.choose_from_gallery);
                ((OptionsDialogBinding) dialogBuilder.binding).noOptionsView.setVisibility(View.GONE);
                ((OptionsDialogBinding) dialogBuilder.binding).secondOptionLayout.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).secondOptionText.setText(string4);
                dialogBuilder.secondOptionListener = listener2;

                String string5 = dialogBuilder.context.getString(R.string.cancel);
                ((OptionsDialogBinding) dialogBuilder.binding).cancelText.setText(string5);
                ((OptionsDialogBinding) dialogBuilder.binding).cancelLayout.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).cancelDivider.setVisibility(View.VISIBLE);
                ((OptionsDialogBinding) dialogBuilder.binding).cancelText.setVisibility(View.VISIBLE);

                // The divider follows the extra button's current visibility. This code never makes
                // that button visible, so the divider shows only if the layout already shows the
                // button.
                if (((OptionsDialogBinding) dialogBuilder.binding).extraButton.getVisibility() == View.VISIBLE) {
                    ((OptionsDialogBinding) dialogBuilder.binding).extraDivider.setVisibility(View.VISIBLE);
                }

                // The cancel row gets a null listener, so no picker callback is attached to it
                // here.
                dialogBuilder.cancelListener = null;

                // The reset option is only offered when the picker allows it
                if (imagePicker.pendingRequest) {
                    // Kind 2 reaches ImageDialogClickListener's default branch, which calls the
                    // picker's callbacks.onCancelled().
                    ImageDialogClickListener listener3 = new ImageDialogClickListener(imagePicker, 2);
                    String string6 = dialogBuilder.context.getString(R.string.image_reset);
                    ((OptionsDialogBinding) dialogBuilder.binding).noOptionsView.setVisibility(View.GONE);
                    ((OptionsDialogBinding) dialogBuilder.binding).thirdOptionLayout.setVisibility(View.VISIBLE);
                    ((OptionsDialogBinding) dialogBuilder.binding).thirdOptionText.setText(string6);
                    dialogBuilder.thirdOptionListener = listener3;
                }
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so the user has to tap a row. Handlers are attached after create()
                // because each DialogButtonClickListener needs the dialog, with indices 0 to 4 for
                // the first, second, third, cancel and extra rows.
                AlertDialog create = new AlertDialog.Builder(dialogBuilder.context, R.style.Veldezo_AlertDialog)
                        .setView(((OptionsDialogBinding) dialogBuilder.binding).getRoot()).setCancelable(false).create();
                ((OptionsDialogBinding) dialogBuilder.binding).firstOptionText.setOnClickListener(new DialogButtonClickListener(dialogBuilder, create, 0));
                ((OptionsDialogBinding) dialogBuilder.binding).secondOptionText.setOnClickListener(new DialogButtonClickListener(dialogBuilder, create, 1));
                ((OptionsDialogBinding) dialogBuilder.binding).thirdOptionText.setOnClickListener(new DialogButtonClickListener(dialogBuilder, create, 2));
                ((OptionsDialogBinding) dialogBuilder.binding).cancelText.setOnClickListener(new DialogButtonClickListener(dialogBuilder, create, 3));
                ((OptionsDialogBinding) dialogBuilder.binding).extraButton.setOnClickListener(new DialogButtonClickListener(dialogBuilder, create, 4));
                Intrinsics.checkNotNullExpressionValue(create, "alertDialog");
                create.show();
                return;
            }
            case 1: {
                ImageActivity imageActivity = this.activity;
                Integer num = (Integer) o;
                int flag = ImageActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                // Null means there is no error and shows nothing. Any other value is read as a
                // string resource id.
                if (num != null) {
                    Snackbar errorView = (Snackbar) imageActivity.errorView.getValue();
                    int messageRes = num;
                    // The text is resolved with the snackbar parent's context before show() is
                    // called.
                    errorView.setMessage(errorView.parent.getContext().getString(messageRes));
                    ((Snackbar) imageActivity.errorView.getValue()).show();
                }
                return;
            }
            case 2: {
                Activity activity = this.activity;
                Boolean bool2 = (Boolean) o;
                int flag = ImageActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Comparing against TRUE with areEqual makes both null and false do nothing.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    Intent intent = new Intent();
                    // Copies the launching intent's "extra_email" string. If it was absent, the
                    // extra is stored as null.
                    intent.putExtra("extra_email", activity.getIntent().getStringExtra("extra_email"));
                    // -1 is Activity.RESULT_OK, and finish() delivers this result to the caller.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                Boolean bool3 = (Boolean) o;
                int flag = ImageActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike kind 2, any value here, null or false included, ends the activity with
                // the same result.
                Intent intent = new Intent();
                intent.putExtra("extra_email", activity.getIntent().getStringExtra("extra_email"));
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
        }
    }
}
