/*
 * Returns the Coil image loader held for the context of the given ImageView.
 */
package app.eventdetail;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;

public final class ImageUtils {

    public static ImageLoader getImageLoader(ImageView imageView, String str) {
        Context context = imageView.getContext();
        return Coil.imageLoader(context);
    }
}
