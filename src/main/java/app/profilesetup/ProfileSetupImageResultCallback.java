/*
 * Handles four activity results of ProfileSetupImageFragment, chosen by callbackType. A true
 * Boolean launches the camera, a successful capture starts cropping the fragment's temporary image
 * URI, and a received URI starts cropping that URI. Any other type handles a crop result: it reads
 * the cropped image fully into bytes through the content resolver and passes them to a coroutine
 * in the view model's scope. Each type expects its own result class for T, and a mismatched one
 * fails the cast.
 */
package app.profilesetup;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.event.EventSelection;

import com.canhub.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel;

public final class ProfileSetupImageResultCallback<T> implements ActivityResultCallback<T> {
    /**
     * Types 0 and 1 take a Boolean, type 2 takes a Uri, and any other value takes an
     * ActivityResult carrying a crop result.
     */
    public final int callbackType;
    public final ProfileSetupImageFragment fragment;

    @Override
    public final void onActivityResult(T obj) {
        switch (this.callbackType) {
            case 0: {
                ProfileSetupImageFragment fragment = this.fragment;
                Boolean result = (Boolean) obj;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean fails this check; false ends without action.
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.booleanValue()) {
                    fragment.launchCamera();
                    return;
                }
                return;
            }
            case 1: {
                ProfileSetupImageFragment fragment = this.fragment;
                Boolean success = (Boolean) obj;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success.booleanValue()) {
                    // A false success ends without cropping.
                    fragment.startCrop(fragment.getTempImageUri());
                    return;
                }
                return;
            }
            case 2: {
                ProfileSetupImageFragment fragment = this.fragment;
                Uri uri = (Uri) obj;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri ends without cropping.
                if (uri != null) {
                    fragment.startCrop(uri);
                    return;
                }
                return;
            }
            default: {
                ProfileSetupImageFragment fragment = this.fragment;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a result code equal to -1 continues. Any other value drops the result.
                if (activityResult.getResultCode() == -1) {
                    // A missing Intent or a missing crop extra leaves cropResult null and ends the
                    // callback.
                    CropImageView.CropResult cropResult = activityResult.getData() == null ? null : (CropImageView.CropResult) activityResult.getData().getParcelableExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT);
                    if (cropResult != null) {
                        // Only the crop's content URI is used; a null one ends here.
                        Uri croppedUri = cropResult.getUriContent();
                        if (croppedUri != null) {
                            byte[] bytes;
                            try {
                                Context context = EventSelection.context;
                                // An unset EventSelection.context throws inside the outer try, so
                                // the exception is logged and bytes becomes null instead of the
                                // callback crashing.
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                InputStream inputStream = context.getContentResolver().openInputStream(croppedUri);
                                try {
                                    if (inputStream != null) {
                                        // The buffer starts at 8192 bytes, or at available() if
                                        // that is larger, and copyTo moves the stream in 8192-byte
                                        // chunks until it ends.
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                        kotlin.io.ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                        bytes = byteArrayOutputStream.toByteArray();
                                        Intrinsics.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
                                    } else {
                                        // When openInputStream returns null, there are no bytes
                                        // and no update is launched.
                                        bytes = null;
                                    }
                                } finally {
                                    // The stream is closed even when copying fails. A failed close
                                    // is logged, not rethrown, so bytes already read are kept.
                                    if (inputStream != null) {
                                        try {
                                            inputStream.close();
                                        } catch (Exception closeException) {
                                            timber.log.Timber.e(closeException);
                                        }
                                    }
                                }
                            } catch (Exception readException) {
                                // Any exception from opening or reading is logged and leaves no
                                // bytes, so nothing reaches the view model.
                                timber.log.Timber.e(readException);
                                bytes = null;
                            }
                            // Only a successful read launches the avatar update.
                            if (bytes != null) {
                                ProfileSetupImageViewModel viewModel = fragment.getViewModel();
                                Objects.requireNonNull(viewModel);
                                // Hands the bytes to UpdateAvatarContinuation for this view model,
                                // launched in androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel).
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateAvatarContinuation(viewModel, bytes, null));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public ProfileSetupImageResultCallback(ProfileSetupImageFragment profileSetupImageFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = profileSetupImageFragment;
    }
}
