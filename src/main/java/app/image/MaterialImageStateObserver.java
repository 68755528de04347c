/*
 * Keeps MaterialImageFragment's views in step with its view model through one Observer. Kind 0
 * reacts to the selected image Uri, and any other kind reacts to the loading flag. The
 * select-and-start button shows only when a Uri is selected and loading is false, so each branch
 * reads the other value from the view model.
 */
package app.image;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.image.ImageViewModel;
import nu.veldezo.sportid.image.MaterialImageFragment;

public final class MaterialImageStateObserver implements Observer {
    public final int kind;
    public final MaterialImageFragment fragment;

    public MaterialImageStateObserver(MaterialImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                MaterialImageFragment fragment = this.fragment;
                Uri uri = (Uri) t;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri clears the image view.
                fragment.getBinding().image.setImageURI(uri);
                TextView title = fragment.getBinding().title;
                ImageViewModel.Type type = fragment.getType();
                // The title switches between the image type's prompt and its selected text.
                title.setText(uri == null ? type.getTitle() : type.getSelectedTitle());
                View circleContainer = fragment.getBinding().circleContainer;
                Intrinsics.checkNotNullExpressionValue(circleContainer, "binding.circleContainer");
                // INVISIBLE rather than GONE keeps the circle's space in the layout while an image
                // is shown.
                circleContainer.setVisibility(uri != null ? View.INVISIBLE : View.VISIBLE);
                View selectAndStartButton = fragment.getBinding().selectAndStartButton;
                Intrinsics.checkNotNullExpressionValue(selectAndStartButton, "binding.selectAndStartButton");
                // Loading must equal FALSE exactly, so null keeps the button hidden. For example,
                // a Uri that arrives while loading is true leaves the button hidden until the
                // loading branch runs with false.
                selectAndStartButton.setVisibility(uri != null && Intrinsics.areEqual(fragment.getViewModel().getLoading().getValue(), Boolean.FALSE) ? View.VISIBLE : View.GONE);
                View reset = fragment.getBinding().reset;
                Intrinsics.checkNotNullExpressionValue(reset, "binding.reset");
                // Reset and skip are exclusive: a selected image shows reset, and no image shows
                // skip.
                reset.setVisibility(uri != null ? View.VISIBLE : View.GONE);
                View skip = fragment.getBinding().skip;
                Intrinsics.checkNotNullExpressionValue(skip, "binding.skip");
                skip.setVisibility(uri == null ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                MaterialImageFragment fragment = this.fragment;
                Boolean loading = (Boolean) t;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View selectAndStartButton = fragment.getBinding().selectAndStartButton;
                Intrinsics.checkNotNullExpressionValue(selectAndStartButton, "binding.selectAndStartButton");
                // Unboxing a null loading value throws here, whereas the Uri branch treats null as
                // not false.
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
