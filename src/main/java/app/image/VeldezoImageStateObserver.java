/*
 * Keeps VeldezoImageFragment's views in step with its image view model through one Observer. The
 * Uri branch swaps the empty-state circle and camera icon for an avatar preview and updates the
 * title and description from the image type. It also toggles the reset and skip controls. The
 * loading branch swaps the select-and-start button for its loader. Either LiveData may change on
 * its own, so both branches read the other value from the view model to decide the button, which
 * shows only when a Uri is selected and loading is false.
 */
package app.image;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.image.ImageViewModel;
import nu.veldezo.sportid.image.VeldezoImageFragment;

/**
 * Observer for VeldezoImageFragment; kind 0 reacts to the selected image uri, any other kind to
 * the loading flag.
 */
public final class VeldezoImageStateObserver implements Observer {
    public final int kind;
    public final VeldezoImageFragment fragment;

    public VeldezoImageStateObserver(VeldezoImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                VeldezoImageFragment fragment = this.fragment;
                Uri uri = (Uri) t;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The same Uri goes to both the main image and the avatar, and null clears both.
                fragment.getBinding().image.setImageURI(uri);
                View circleBackground = fragment.getBinding().circleBackground;
                Intrinsics.checkNotNullExpressionValue(circleBackground, "binding.circleBackground");
                // The empty-state views use GONE, so they give up their layout space once an image
                // is chosen.
                circleBackground.setVisibility(uri == null ? View.VISIBLE : View.GONE);
                View cameraIcon = fragment.getBinding().cameraIcon;
                Intrinsics.checkNotNullExpressionValue(cameraIcon, "binding.cameraIcon");
                cameraIcon.setVisibility(uri == null ? View.VISIBLE : View.GONE);
                fragment.getBinding().avatar.setImageURI(uri);
                View avatar = fragment.getBinding().avatar;
                Intrinsics.checkNotNullExpressionValue(avatar, "binding.avatar");
                avatar.setVisibility(uri != null ? View.VISIBLE : View.GONE);
                TextView title = fragment.getBinding().title;
                ImageViewModel.Type type = fragment.getImageType();
                // Title and description each pick the empty or selected text of the fragment's
                // image type.
                title.setText(uri == null ? type.getTitle() : type.getSelectedTitle());
                TextView description = fragment.getBinding().description;
                ImageViewModel.Type type1 = fragment.getImageType();
                description.setText(uri == null ? type1.getDescription() : type1.getSelectedDescription());
                View selectAndStartButton = fragment.getBinding().selectAndStartButton;
                Intrinsics.checkNotNullExpressionValue(selectAndStartButton, "binding.selectAndStartButton");
                // A null loading value counts as not FALSE, so the button stays hidden. For
                // example, with a Uri set and loading true the button is hidden, and later loading
                // false lets the loading branch show it.
                selectAndStartButton.setVisibility(uri != null && Intrinsics.areEqual(fragment.getViewModel().getLoading().getValue(), Boolean.FALSE) ? View.VISIBLE : View.GONE);
                View reset = fragment.getBinding().reset;
                Intrinsics.checkNotNullExpressionValue(reset, "binding.reset");
                // Reset appears exactly when skip is hidden, depending on whether an image is
                // selected.
                reset.setVisibility(uri != null ? View.VISIBLE : View.GONE);
                View skip = fragment.getBinding().skip;
                Intrinsics.checkNotNullExpressionValue(skip, "binding.skip");
                skip.setVisibility(uri == null ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                VeldezoImageFragment fragment = this.fragment;
                Boolean loading = (Boolean) t;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View selectAndStartButton = fragment.getBinding().selectAndStartButton;
                Intrinsics.checkNotNullExpressionValue(selectAndStartButton, "binding.selectAndStartButton");
                // Unboxing a null loading value here throws a NullPointerException.
                selectAndStartButton.setVisibility(!loading.booleanValue() && fragment.getViewModel().selectedUri.getValue() != null ? View.VISIBLE : View.GONE);
                View selectAndStartLoader = fragment.getBinding().selectAndStartLoader;
                Intrinsics.checkNotNullExpressionValue(selectAndStartLoader, "binding.selectAndStartLoader");
                // The loader shows exactly while loading, whatever the Uri.
                selectAndStartLoader.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
