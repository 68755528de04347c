/*
 * Forwards a choice from the image options dialog to ImagePicker according to the constructor
 * kind. Kind 0 captures from the camera and kind 1 picks from the gallery, both passing true. Any
 * other kind calls the picker's callbacks.onCancelled().
 */
package app.image;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ImagePicker owner;

    public ImageDialogClickListener(ImagePicker imagePicker, int kind) {
        this.kind = kind;
        this.owner = imagePicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                ImagePicker imagePicker = owner;
                // Throws at once if the listener was built with a null picker.
                Intrinsics.checkNotNullParameter(imagePicker, "this$0");
                imagePicker.captureImage(true);
                return;
            }
            case 1: {
                ImagePicker imagePicker = owner;
                Intrinsics.checkNotNullParameter(imagePicker, "this$0");
                imagePicker.pickImageFromGallery(true);
                return;
            }
            default: {
                ImagePicker imagePicker = owner;
                Intrinsics.checkNotNullParameter(imagePicker, "this$0");
                imagePicker.callbacks.onCancelled();
                return;
            }
        }
    }
}
